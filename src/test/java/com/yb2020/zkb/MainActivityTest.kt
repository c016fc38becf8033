/*
 * Robolectric test of MainActivity with the stub server up: the start builds the button pager from
 * control.json. It also shows cid 1's item classes, both in the ViewModel result and in a toast.
 */
package com.yb2020.zkb

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dorreria.PointShopViewModel
import com.pointshop.bean.PointShopItemClassBean
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun startShowsTheButtonGridAndTheItemClassesOfCidOne() {
        val activity = startMainActivity()

        // control.json: 12 buttons, 2 rows of 5 a page.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.gridViewPager)!!.adapter!!.count)
        // One page dot for each of the two pages.
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.gridDotLayout)!!.childCount)
        // null as the previous value accepts the first answer the start request brings.
        val result = ViewModelProvider(activity)[PointShopViewModel::class.java].requestItemClassResult().awaitChange(null)
        assertEquals(listOf("数码", "家居", "美食"), (result.data as PointShopItemClassBean).list!!.map { it.name })
        // The toast joins the names with joinToString's default ", ".
        assertEquals("数码, 家居, 美食", ShadowToast.getTextOfLatestToast())
    }
}
