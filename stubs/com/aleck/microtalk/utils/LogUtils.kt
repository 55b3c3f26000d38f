// Stand-in for the MicroTalk library (com.aleck.microtalk, not served).
package com.aleck.microtalk.utils

import android.util.Log

object LogUtils {
    fun d(msg: String) {
        Log.d("MicroTalk", msg)
    }
}
