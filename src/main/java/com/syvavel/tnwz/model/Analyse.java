package com.syvavel.tnwz.model;

/** A question's analysis: its options a1..a4, the right answer and the user's choice (0..3). */
public class Analyse {
    public String title;
    public String a1;
    public String a2;
    public String a3;
    public String a4;
    public String answer;
    public int choose;
}
