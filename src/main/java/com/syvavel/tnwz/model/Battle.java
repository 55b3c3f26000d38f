package com.syvavel.tnwz.model;

/** A battle between two users; BattleElement holds one. */
public class Battle {
}
