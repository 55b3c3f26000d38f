/*
 * Builds the notice once in the constructor and shows it on demand. The agree button is the only
 * control wired here. MicroTalk's dialog-showing flag is raised in show and lowered by the dismiss
 * listener.
 */
package com.syvavel.tnwz.view.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.utils.SystemUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.syvavel.tnwz.R

/**
 * The user notice shown on first launch. It can't be dismissed but by agreeing, which runs onAgree.
 */
class YhxzDialog(activity: Activity, onAgree: () -> Unit) {
    val dialogPlus: DialogPlus

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.yhxz_dialog, null)
        // Width is 88% of the screen, truncated: on a 1080 px screen, 950.4 becomes 950. The
        // dialog is not cancelable, so back and outside taps leave it open.
        dialogPlus = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(view))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(activity) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(false)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener { MicroTalk.setDialogShowing(false) }
            .setGravity(Gravity.CENTER)
            .create()
        view.findViewById<View>(R.id.yhxz_agree).setOnClickListener {
            // Dismissing first closes the notice before onAgree runs.
            dialogPlus.dismiss()
            onAgree()
        }
    }

    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }
}
