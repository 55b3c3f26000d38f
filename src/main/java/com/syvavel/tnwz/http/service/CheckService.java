package com.syvavel.tnwz.http.service;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckService {
    /** The remote config (showad, showProduct, adList) for this app, version and market. */
    @GET("config/check")
    Observable<String> checkConfig(@Query("app_id") String appId, @Query("version_code") int versionCode,
                                   @Query("market") String market);
}
