/*
 * Robolectric tests of BtnTabGroupSlideFragment's paged grid. Page size is line times line_btn,
 * one dot per page follows the current page, one row hides the dots, and bad counts build no
 * pages.
 */
package com.obrovex

import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.base.bean.ControlBean
import com.taoshop.adapter.ViewPagerAdapter
import com.yb2020.zkb.startMainActivity
import com.yb2020.zkb.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BtnTabGroupSlideFragmentTest {
    private val activity by lazy { startMainActivity() }

    /** Hosts a fragment with [line] rows of [lineBtn] over 23 buttons, as MainActivity does. */
    private fun show(line: String?, lineBtn: String?) {
        // 23 buttons leave a partial last page; each url ends in its index so a click can be
        // traced.
        val buttons = List(23) { ControlBean("button $it", "https://example.com/$it") }
        val fragment = BtnTabGroupSlideFragment()
        fragment.transmitDatas(ControlBean(type_arg = ControlBean.TypeArg(line, lineBtn, buttons)))
        // commitNow, so the views exist before the asserts; replace swaps out the fragment
        // MainActivity added.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    private val pager get() = activity.findViewById<ViewPager>(R.id.gridViewPager)!!
    private val dots get() = activity.findViewById<LinearLayout>(R.id.gridDotLayout)!!
    /**
     * Which drawable resource the page dot's background was made from.
     */
    private fun dot(index: Int) = shadowOf(dots.getChildAt(index).findViewById<View>(R.id.dotView)!!.background).createdFromResId
    private fun page(index: Int) = (pager.adapter as ViewPagerAdapter).views!![index] as GridView

    @Test
    fun pagesDotsAndClicksFollowTheRowsAndColumns() {
        show("2", "5")
        // 2 rows times 5 gives 10 a page, so 23 buttons split 10, 10, 3.
        assertEquals(listOf(10, 10, 3), (0..2).map { page(it).adapter.count })
        // Pager height is rows times 75dp: 2 rows give 150dp in pixels.
        assertEquals((150 * activity.resources.displayMetrics.density).toInt(), pager.layoutParams.height)
        assertEquals(View.VISIBLE, dots.visibility)
        assertEquals(listOf(R.drawable.dot_selected, R.drawable.dot_normal, R.drawable.dot_normal), (0..2).map { dot(it) })

        pager.currentItem = 1
        assertEquals(listOf(R.drawable.dot_normal, R.drawable.dot_selected, R.drawable.dot_normal), (0..2).map { dot(it) })

        // Position 1 on page 1 is button 10 + 1 = 11.
        page(1).performItemClick(null, 1, 1)
        assertEquals("https://example.com/11", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun oneRowHidesTheDots() {
        // 23 buttons in one row of 5 still make five pages, yet no dots show.
        show("1", "5")
        assertEquals(View.GONE, dots.visibility)
    }

    @Test
    fun missingRowsOrNonNumericColumnsBuildNoPages() {
        show(null, "5")
        assertNull(pager.adapter)
        show("2", "five")
        assertNull(pager.adapter)
    }
}
