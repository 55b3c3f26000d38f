/*
 * Fetches one question's analysis as raw JSON text, by its question_id query parameter.
 */
package com.syvavel.tnwz.http.service;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AnalyseService {
    @GET("question/analyse")
    Observable<String> getQuestionById(@Query("question_id") String questionId);
}
