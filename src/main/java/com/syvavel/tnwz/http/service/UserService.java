package com.syvavel.tnwz.http.service;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {
    /** Binds a login of the given type (1: WeChat) and its code to the user. */
    @FormUrlEncoded
    @POST("user/bind")
    Observable<String> bind(@Field("type") String type, @Field("code") String code,
                            @Field("market") String market, @Field("user_id") String userId);
}
