/*
 * Grid page adapter showing each button's title in a centred 75dp TextView.
 */
package com.taoshop.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.base.bean.ControlBean
import com.utils.DensityHelper

/**
 * The buttons of page [page]: at most [pageSize] of [list], from page * pageSize on, each a 75dp
 * row cell showing its title.
 */
class AllBtnGroupGridViewAdapter(private val context: Context, list: List<ControlBean>, page: Int, pageSize: Int) : BaseAdapter() {
    /**
     * With 23 buttons, pageSize 10 and page 2, this takes indices 20 until 23, three items; page *
     * pageSize above list.size makes subList throw. subList is a view of list, not a copy.
     */
    private val pageList = list.subList(page * pageSize, minOf(list.size, (page + 1) * pageSize))

    override fun getCount(): Int = pageList.size

    override fun getItem(position: Int): ControlBean = pageList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view keeps its gravity and height, so only its text is set.
        val textView = convertView as TextView? ?: TextView(context).apply {
            gravity = Gravity.CENTER
            height = DensityHelper.dp2px(75)
        }
        textView.text = pageList[position].title
        return textView
    }
}
