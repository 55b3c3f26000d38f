// Stand-in for the MicroTalk library (com.aleck.microtalk, not served): a modal loading dialog;
// MicroTalk.closeProgress dismisses the one showing.
package com.aleck.microtalk.view.dialog

import android.app.Dialog
import android.content.Context
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.view.loading.LoadingView

class ProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(LoadingView(context, null))
        setCancelable(false)
    }

    override fun show() {
        super.show()
        MicroTalk.progressDialog = this
    }

    companion object {
        fun createDialog(context: Context): ProgressDialog = ProgressDialog(context)
    }
}
