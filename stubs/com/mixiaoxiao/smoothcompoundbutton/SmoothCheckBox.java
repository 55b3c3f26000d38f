// Stand-in for SmoothCompoundButton's SmoothCheckBox (com.mixiaoxiao, not served): a plain
// checkable box.
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
