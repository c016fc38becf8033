/*
 * Robolectric tests of CommonMsgPromptDialogHelper: the prompt puts title, content, cancel and
 * confirm texts into a CustomDialog and calls back 1 on confirm and 0 on cancel, with a fixed
 * name. It can hide the centre line and the cancel button, and each button dismisses its own
 * dialog.
 */
package com.utils

import android.view.View
import android.widget.TextView
import com.view.CustomDialog
import com.yb2020.zkb.startMainActivity
import com.yb2020.zkb.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommonMsgPromptDialogHelperTest {
    private val activity by lazy { startMainActivity() }
    /**
     * Records each callback as its position and name.
     */
    private val calls = mutableListOf<Pair<Int, String>>()
    /**
     * The latest shown dialog, so after a second prompt this names that one.
     */
    private val dialog get() = ShadowDialog.getLatestDialog() as CustomDialog
    private fun text(id: Int) = (dialog.getView(id) as TextView).text.toString()

    @Test
    fun confirmShowsTheTextsThenDismissesAndCallsBackOne() {
        CommonMsgPromptDialogHelper.commonMsgPromptDialog(activity, "标题", "内容", "不要", "好的") { p, n -> calls += p to n }
        assertEquals(listOf("标题", "内容", "不要", "好的"),
            listOf(R.id.titleTextView, R.id.contentTextView, R.id.cancelTextView, R.id.confirmTextView).map { text(it) })

        dialog.getView(R.id.confirmTextView)!!.performClick()
        assertFalse(dialog.isShowing)
        // The name passed back is fixed, not the confirm button's own text "好的".
        assertEquals(listOf(1 to "确定"), calls)
    }

    @Test
    fun cancelCallsBackZeroAndHiddenViewsAreGone() {
        CommonMsgPromptDialogHelper.commonMsgPromptDialog(activity, showCenterLine = false, showCancel = false) { p, n -> calls += p to n }
        assertEquals(View.GONE, dialog.getView(R.id.centerLineView)!!.visibility)
        assertEquals(View.GONE, dialog.getView(R.id.cancelTextView)!!.visibility)
        // Hiding the centre line leaves the top line shown.
        assertEquals(View.VISIBLE, dialog.getView(R.id.topLineView)!!.visibility)

        dialog.getView(R.id.cancelTextView)!!.performClick()
        assertEquals(listOf(0 to "取消"), calls)
    }

    @Test
    fun aButtonDismissesItsOwnPromptWhenAnotherIsShown() {
        CommonMsgPromptDialogHelper.commonMsgPromptDialog(activity) { _, _ -> }
        val first = dialog
        CommonMsgPromptDialogHelper.commonMsgPromptDialog(activity) { _, _ -> }
        // The first prompt's button must close the first dialog, not the latest one.
        first.getView(R.id.confirmTextView)!!.performClick()
        assertFalse(first.isShowing)
        assertTrue(dialog.isShowing)
    }
}
