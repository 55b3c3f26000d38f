package com.syvavel.tnwz.view.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.syvavel.tnwz.R

/** A title bar: a back button at the left and the android:text of the layout as the title. */
class CommonTitleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val back = TextView(context)
    val title = TextView(context)

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        title.text = a.getText(0)
        a.recycle()
        title.setTextColor(Color.BLACK)
        title.textSize = 18f
        back.setText(R.string.back)
        back.setTextColor(Color.BLACK)
        back.setPadding(24, 0, 24, 0)
        back.gravity = Gravity.CENTER
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** back runs when the back button is tapped, other when the title is. */
    fun setCLickListener(back: Runnable?, other: Runnable?) {
        this.back.setOnClickListener { back?.run() }
        title.setOnClickListener { other?.run() }
    }
}
