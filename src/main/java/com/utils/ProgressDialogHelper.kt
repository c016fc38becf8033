/*
 * Holds at most one progress dialog: showing another dismisses the current one, and cancelling
 * with none open does nothing.
 */
package com.utils

import android.app.ProgressDialog
import android.content.Context

/**
 * Shows one progress dialog at a time.
 */
object ProgressDialogHelper {
    private var progressDialog: ProgressDialog? = null

    fun showProgressDialog(context: Context?, msg: String) {
        // A null context shows nothing and leaves any open dialog up.
        if (context == null) return
        cancelProgressDialog()
        progressDialog = ProgressDialog.show(context, null, msg)
    }

    fun cancelProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
