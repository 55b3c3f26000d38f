// Stand-in for the MicroTalk library (com.aleck.microtalk, not served): a plain loading view, a
// grey square.
package com.aleck.microtalk.view.loading

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        setBackgroundColor(Color.GRAY)
        minimumWidth = (40 * resources.displayMetrics.density).toInt()
        minimumHeight = minimumWidth
    }
}
