/*
 * Builds a paged grid of buttons from the ControlBean handed in through transmitDatas. initData
 * reads the row count and buttons per row, sets the ViewPager height to 75dp per row, and sets the
 * page size to rows times buttons. setGridViewPager then builds one GridView per page, and
 * setGridOvalLayout adds one dot per page. When the page changes, the dot highlight moves and
 * gridCurIndex is updated, and item clicks use that index to map a grid position back into the
 * full list. transmitDatas must run before initData, because initData returns early while the bean
 * or its line is null.
 */
package com.obrovex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

import cn.rongcloud.im.R

import com.base.bean.ControlBean
import com.base.fragment.BaseFragment
import com.ext.goneViews
import com.ext.showViews
import com.taoshop.adapter.AllBtnGroupGridViewAdapter
import com.taoshop.adapter.ViewPagerAdapter
import com.utils.CommonClickHelper
import com.utils.DensityHelper
import com.utils.LogHelper

class BtnTabGroupSlideFragment : BaseFragment() {

    /**
     * Set only by transmitDatas. While it is null, initData builds nothing.
     */
    private var controlBean: ControlBean? = null

    // 按钮分页视图列表
    private var gridPagerList: ArrayList<View>? = null
    /**
     * Created in setGridViewPager and reused by setGridOvalLayout, so the dots can only be built
     * after the pages.
     */
    private var gridLayoutInflater: LayoutInflater? = null
    // 页数
    private var gridPageCount: Int = 0
    // 当前选中的页
    private var gridCurIndex: Int = 0
    // 单位页数大小
    private var gridPageSize: Int = 10

    override fun getLayout(): Int {
        return com.yb2020.zkb.R.layout.fragment_btn_tab_group_slide
    }

    override fun setListener() {

    }

    override fun transmitDatas(datas: Any?) {
        super.transmitDatas(datas)
        // A null argument keeps any earlier bean. A value that is not a ControlBean throws here,
        // outside any catch.
        if (datas != null){
            controlBean = datas as ControlBean
        }
    }

    override fun initView() {
        LogHelper.i("data===", "===BtnTabGroupSlideFragment===" + controlBean?.type_arg?.line)
    }

    override fun initData() {
        try {
            // Without a row count the pager keeps its layout height and gets no pages.
            if (controlBean?.type_arg?.line == null){
                return
            }
            // A failed conversion, a null line_btn or a null control list below throws and is
            // caught at the bottom, leaving the grid partly set up.
            val line = controlBean?.type_arg?.line?.toInt()!!
            val lineBtn = controlBean?.type_arg?.line_btn?.toInt()!!

            LogHelper.i("data===", "===getLine===" + line)
            LogHelper.i("data===", "===getLineBtn===" + lineBtn)

            val gridRowHeight: Int = 75
            val viewParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(view!!.findViewById<ViewPager>(R.id.gridViewPager)?.layoutParams)
            viewParams.height = DensityHelper.dp2px(gridRowHeight) * line
            view!!.findViewById<ViewPager>(R.id.gridViewPager)?.layoutParams = viewParams

            // Visibility follows the row count, not the page count, so a one-row layout hides the
            // dots even when there are several pages.
            if (1 < line) {
                view!!.findViewById<LinearLayout>(R.id.gridDotLayout)?.showViews()
            } else {
                view!!.findViewById<LinearLayout>(R.id.gridDotLayout)?.goneViews()
            }

            // Must be set before setGridViewPager, which divides by it for the page count and
            // passes it to each page adapter.
            gridPageSize = line * lineBtn

            setGridViewPager(mBaseActivity(), controlBean?.type_arg?.control!!, lineBtn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置按钮网格分页
     */
    private fun setGridViewPager(
        context: Context,
        numList: List<ControlBean>,
        lineBtn: Int
    ) {
        LogHelper.i("data===", "===list===" + numList.size)
        gridLayoutInflater = LayoutInflater.from(context)
        // Rounds up so a partial last page still gets a grid: 23 items at size 10 gives 3 pages,
        // and an empty list gives 0 pages and no dots.
        gridPageCount = Math.ceil(numList.size * 1.0 / gridPageSize).toInt()
        gridPagerList = ArrayList()

        var i = 0
        while (i < gridPageCount) {
            // The pager is given as parent only for layout params; attachToRoot is false, so the
            // grid is kept only in gridPagerList.
            val view =
                gridLayoutInflater!!.inflate(
                    com.yb2020.zkb.R.layout.item_all_btn_group_slide_grid_view,
                    view!!.findViewById<ViewPager>(R.id.gridViewPager),
                    false
                ) as GridView
            view.numColumns = lineBtn // 设置横向个数
            // Each page's adapter receives the whole list with its page index and page size, not a
            // sublist.
            view.adapter = AllBtnGroupGridViewAdapter(context, numList, i, gridPageSize)
            gridPagerList?.add(view)

            view.setOnItemClickListener { _, _, position, _ ->
                //当前选择的哪一个位置
                val selectPosition = gridCurIndex * gridPageSize + position
                CommonClickHelper.commonClickListenerTwo(
                    context,
                    "btn_group",
                    selectPosition,
                    numList[selectPosition]
                )
            }

            ++i
        }
        view!!.findViewById<ViewPager>(R.id.gridViewPager)?.adapter = ViewPagerAdapter(gridPagerList)
        // Runs last because it needs the inflater and gridPageCount set above.
        setGridOvalLayout()
    }

    /**
     * 设置底部分页小圆点
     */
    @SuppressLint("InflateParams")
    private fun setGridOvalLayout() {
        // Clearing first keeps a repeated build from stacking extra dots.
        view!!.findViewById<LinearLayout>(R.id.gridDotLayout)?.removeAllViews()
        var i = 0
        while (i < gridPageCount) {
            view!!.findViewById<LinearLayout>(R.id.gridDotLayout)!!.addView(
                gridLayoutInflater?.inflate(
                    com.yb2020.zkb.R.layout.layout_grid_dot,
                    null
                )
            )
            ++i
        }
        // 默认选中第一个
        view!!.findViewById<LinearLayout>(R.id.gridDotLayout)?.getChildAt(0)?.findViewById<View>(com.yb2020.zkb.R.id.dotView)?.setBackgroundResource(com.yb2020.zkb.R.drawable.dot_selected)
        view!!.findViewById<ViewPager>(R.id.gridViewPager)?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The old dot is reset before gridCurIndex is overwritten; swapping these steps
                // would lose the index of the dot to clear.
                view!!.findViewById<LinearLayout>(R.id.gridDotLayout)?.getChildAt(gridCurIndex)?.findViewById<View>(com.yb2020.zkb.R.id.dotView)?.setBackgroundResource(
                        com.yb2020.zkb.R.drawable.dot_normal)
                view!!.findViewById<LinearLayout>(R.id.gridDotLayout)?.getChildAt(position)?.findViewById<View>(com.yb2020.zkb.R.id.dotView)?.setBackgroundResource(
                        com.yb2020.zkb.R.drawable.dot_selected)
                gridCurIndex = position
            }
        })
    }

}
