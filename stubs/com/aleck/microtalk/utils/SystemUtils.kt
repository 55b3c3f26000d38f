// Stand-in for the MicroTalk library (com.aleck.microtalk, not served): screen, package and
// network facts read from Android.
package com.aleck.microtalk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings

object SystemUtils {
    /** A size in dp as pixels on this screen. */
    fun getScaleSize(context: Context, size: Int): Int =
        (size * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The application's meta-data value under key, or null. */
    fun getMetaData(context: Context, key: String): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()

    fun getMarket(context: Context): String? = getMetaData(context, "market")

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun isAdbEnable(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
}
