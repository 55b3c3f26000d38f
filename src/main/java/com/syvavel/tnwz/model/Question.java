package com.syvavel.tnwz.model;

/** A question of a battle; BattleElement holds one. */
public class Question {
}
