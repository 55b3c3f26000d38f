/*
 * A plain TextView, inflated from layouts through its two-argument constructor.
 */
package com.syvavel.tnwz.view.elastic

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ElasticTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
