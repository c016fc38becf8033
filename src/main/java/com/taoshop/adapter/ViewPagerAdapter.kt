/*
 * Pager over a fixed list of prebuilt views, each page's key being the view itself; a null list
 * gives no pages.
 */
package com.taoshop.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter(val views: List<View>?) : PagerAdapter() {

    override fun getCount(): Int = views?.size ?: 0

    /**
     * Identity holds because instantiateItem returns the view it added.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        views!![position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
