/*
 * Robolectric tests of PointShopViewModel against the stub server. They check that a request shows
 * a progress dialog that its answer closes, that a request passing false leaves a dialog opened
 * elsewhere alone, and that a stopped server gives a failed result. Each test first waits for
 * MainActivity's own start request, so a later answer is told apart by identity.
 */
package com.dorreria

import android.app.ProgressDialog
import androidx.lifecycle.ViewModelProvider
import com.pointshop.bean.PointShopItemClassBean
import com.utils.ProgressDialogHelper
import com.yb2020.zkb.startMainActivity
import com.yb2020.zkb.awaitChange
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class PointShopViewModelTest {
    private val activity by lazy { startMainActivity() }
    /**
     * Scoped to the activity, so it is the same ViewModel MainActivity uses.
     */
    private val viewModel by lazy { ViewModelProvider(activity)[PointShopViewModel::class.java] }

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() = StubServer.stop()

    /** Lets the start's own request of cid "1" finish and returns its answer. */
    private fun started() = viewModel.requestItemClassResult().awaitChange(null)

    @Test
    fun itemClassesOfTheCidArriveAndTheDialogCloses() {
        val before = started()
        viewModel.requestItemClass(activity, "2")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ProgressDialog && dialog.isShowing)

        val result = viewModel.requestItemClassResult().awaitChange(before)
        // The stub answers cid 2 with these two names, in this order.
        assertEquals(listOf("话费", "视频会员"), (result.data as PointShopItemClassBean).list!!.map { it.name })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun silentRequestLeavesADialogOpenedElsewhere() {
        val before = started()
        ProgressDialogHelper.showProgressDialog(activity, "")
        val dialog = ShadowDialog.getLatestDialog()

        viewModel.requestItemClass(activity, "1", false)
        viewModel.requestItemClassResult().awaitChange(before)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun stoppedServerGivesAFailedResultAndClosesTheDialog() {
        // Stopped before the activity starts, so the start request itself fails.
        StubServer.stop()
        val result = started()
        assertTrue(result.code != 200 && result.msg!!.isNotEmpty() && result.data == null)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
