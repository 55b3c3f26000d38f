/*
 * The JSON shape of the analyse answer: the question's Analyse under data.
 */
package com.syvavel.tnwz.http.resp;

import com.syvavel.tnwz.model.Analyse;

public class AnswerDetailResp {
    public Analyse data;
}
