package com.syvavel.tnwz.http

import com.syvavel.tnwz.config.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitManager {
    /** A Retrofit on the back end's current Config.NETWORK.BASE_URL, bodies as String. */
    val instance: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(Config.NETWORK.BASE_URL)
            .addConverterFactory(RetrofitJsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
