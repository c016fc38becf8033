/*
 * Shows a centered confirm dialog whose title, content, button labels, divider lines and button
 * visibility come from the arguments. The dialog is shown first, then its views are looked up and
 * filled. A tap on either button dismisses the dialog and reports (0, "取消") or (1, "确定") to
 * callBack.
 */
package com.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.ext.goneViews
import com.ext.showViews
import com.view.CustomDialog
import com.yb2020.zkb.R

object CommonMsgPromptDialogHelper {

    /**
     * Holds only the most recently shown dialog. Each button dismisses its own dialog.
     */
    private var mCustomDialog: CustomDialog? = null

    /**
     * describe: 点击确定取消弹框
     */
    fun commonMsgPromptDialog(
        context: Context, title: String = "温馨提示", content: String = "",
        cancelName: String = "取消", confirmName: String = "确定",
        showTopLine: Boolean = true, showCenterLine: Boolean = true,
        showCancel: Boolean = true, showConfirm: Boolean = true, callBack: (position: Int, name: String) -> Unit
    ) {
        // The click listeners capture this local value rather than the shared field, which a later
        // call overwrites.
        val dialog = CustomDialog(context, R.layout.dialog_msg_prompt_common)
        mCustomDialog = dialog
        mCustomDialog?.setGravity(Gravity.CENTER)
        mCustomDialog?.show()
        // These casts are not nullable, so a layout lacking any of these ids throws here, after
        // the dialog is already showing.
        val titleTextView = mCustomDialog?.getView(R.id.titleTextView) as TextView
        val contentTextView = mCustomDialog?.getView(R.id.contentTextView) as TextView
        val topLineView = mCustomDialog?.getView(R.id.topLineView) as View
        val centerLineView = mCustomDialog?.getView(R.id.centerLineView) as View
        val cancelTextView = mCustomDialog?.getView(R.id.cancelTextView) as TextView
        val confirmTextView = mCustomDialog?.getView(R.id.confirmTextView) as TextView
        titleTextView.text = title
        contentTextView.text = content
        cancelTextView.text = cancelName
        confirmTextView.text = confirmName
        if (showTopLine) topLineView.showViews() else topLineView.goneViews()
        if (showCenterLine) centerLineView.showViews() else centerLineView.goneViews()
        // A hidden button has no way to reach callBack; hiding both leaves the dialog with no
        // button that calls back.
        if (showCancel) cancelTextView.showViews() else cancelTextView.goneViews()
        if (showConfirm) confirmTextView.showViews() else confirmTextView.goneViews()
        cancelTextView.setOnClickListener {
            dialog.dismiss()
            // The callback always gets the fixed name, even when cancelName or confirmName changed
            // the label shown.
            callBack(0, "取消")
        }
        confirmTextView.setOnClickListener {
            dialog.dismiss()
            callBack(1, "确定")
        }
    }
}
