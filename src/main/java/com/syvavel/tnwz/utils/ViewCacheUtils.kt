package com.syvavel.tnwz.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** Views inflated ahead of time, kept by layout id. */
object ViewCacheUtils {
    val views = HashMap<Int, View>()

    fun load(context: Context, layoutId: Int) {
        views[layoutId] = LayoutInflater.from(context).inflate(layoutId, null)
    }
}
