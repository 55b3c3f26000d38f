// Stand-in for the MicroTalk library (com.aleck.microtalk, not served): key-value storage over
// SharedPreferences of the context that MicroTalk.init keeps.
package com.aleck.microtalk.database

import android.content.Context
import android.content.SharedPreferences
import com.aleck.microtalk.core.MicroTalk

object ShareData {
    private val prefs: SharedPreferences
        get() = MicroTalk.context.getSharedPreferences("microtalk_share_data", Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun get(key: String): String? = prefs.getString(key, null)

    fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
