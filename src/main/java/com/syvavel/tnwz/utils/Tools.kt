package com.syvavel.tnwz.utils

import android.content.Context
import android.os.Build
import com.aleck.microtalk.utils.SystemUtils

object Tools {
    fun isOppo(context: Context): Boolean = Build.MANUFACTURER.equals("oppo", true)

    /** The build for a store's review, marked by the "check" market. */
    fun isCheckChannel(context: Context): Boolean = SystemUtils.getMarket(context).equals("check", true)
}
