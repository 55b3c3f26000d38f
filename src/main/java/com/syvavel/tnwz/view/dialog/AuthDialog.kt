/*
 * Shows a centered, cancelable popup asking for a name and an identity number, and passes both to
 * AuthUtils.startAuth once the user confirms with neither empty. The constructor inflates the
 * layout and builds the dialog once. Each call to show displays it, sets the global MicroTalk
 * showing flag and attaches the confirm handler that carries the caller's callback. Dismissing the
 * dialog clears that flag again.
 */
package com.syvavel.tnwz.view.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.utils.SystemUtils
import com.aleck.microtalk.utils.ToastUtils
import com.syvavel.tnwz.R
import com.syvavel.tnwz.utils.AuthUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder

class AuthDialog(context: Context) {
    lateinit var root: View
    var context: Context = context
    var name: EditText
    var id_number: EditText
    var confirm: View
    var dialogPlus: DialogPlus

    var handler: Handler

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.realname_auth_dialog, null)
        name = view.findViewById<EditText>(R.id.realname)
        id_number = view.findViewById<EditText>(R.id.id_number)
        confirm = view.findViewById<View>(com.syvavel.ttdt.R.id.confirm)
        // Content width is 92% of the screen width, e.g. a 1080 px screen gives 993.6, truncated
        // to 993 px; height wraps the content.
        dialogPlus = DialogPlus.newDialog(this.context)
            .setContentHolder(
                ViewHolder(view)
            )
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.92f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener(OnDismissListener {
                MicroTalk.setDialogShowing(false)
            })
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener(OnItemClickListener { dialog, item, view, position ->

            })
            .create();
        handler = Handler(Looper.getMainLooper())
    }

    fun show(callback: AuthUtils.Callback) {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
        // The click listener is replaced on every show, so only the callback from the latest call
        // is used.
        confirm.setOnClickListener {
            // Fields are checked in order, and the first empty one stops the click with a toast.
            // Text is not trimmed, so input of only spaces passes.
            if (TextUtils.isEmpty(name.text.toString())) {
                ToastUtils.showToast(context, "\u59d3\u540d\u4e0d\u5f97\u4e3a\u7a7a")
            } else if (TextUtils.isEmpty(id_number.text.toString())) {
                ToastUtils.showToast(context, "身份证号不得为空")
            } else {
                // The dialog is not dismissed here, so it stays open while authentication runs.
                AuthUtils.startAuth(name.text.toString(), id_number.text.toString(), callback)
            }
        }
    }

}
