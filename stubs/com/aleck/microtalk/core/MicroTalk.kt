// Stand-in for the MicroTalk library (com.aleck.microtalk, not served): a small working replacement
// of the members this app calls.
package com.aleck.microtalk.core

import android.app.Application
import android.content.Context
import com.aleck.microtalk.eventbus.ToastEvent
import com.aleck.microtalk.utils.ToastUtils
import com.aleck.microtalk.view.dialog.ProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object MicroTalk {
    lateinit var context: Context
    var showingDialog = false
    var progressDialog: ProgressDialog? = null

    /** Keeps the application context that ShareData uses and shows each posted ToastEvent. */
    fun init(app: Application, mode: Int) {
        context = app
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToast(event: ToastEvent) {
        ToastUtils.showToast(context, event.msg)
    }

    fun setDialogShowing(showing: Boolean) {
        showingDialog = showing
    }

    fun closeProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
