package com.syvavel.tnwz.http

import com.syvavel.tnwz.config.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitManager {
    private var retrofit: Retrofit? = null

    /** A Retrofit on the back end's Config.NETWORK.BASE_URL, bodies as String; made anew when the URL changes. */
    val instance: Retrofit
        get() = retrofit?.takeIf { it.baseUrl().toString() == Config.NETWORK.BASE_URL }
            ?: Retrofit.Builder()
                .baseUrl(Config.NETWORK.BASE_URL)
                .addConverterFactory(RetrofitJsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .also { retrofit = it }
}
