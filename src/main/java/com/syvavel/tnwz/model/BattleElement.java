/*
 * Holds one battle's state: both users, ready flags, timing values, the Battle and current
 * Question, plus a timer and a robot join time.
 */
package com.syvavel.tnwz.model;

import java.util.Timer;

public class BattleElement {
    public User startUser; // 出题人
    public User receptUser; // 应战人
    public int answerPassTime; // 答题总共耗时
    public long lastRecordTime;
    public transient Timer timer;
    public long passTime;
    public boolean user1_ready;
    public boolean user2_ready;
    public Battle battle;
    public Question question;
    public transient long robotJoinTime;
}
