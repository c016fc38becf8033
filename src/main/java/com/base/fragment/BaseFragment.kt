/*
 * Base for fragments: the layout from getLayout is inflated with the container's layout params but
 * not attached, because the FragmentManager attaches it. Once the view exists, initView, initData
 * and setListener run in that order, so data setup can use the views and listeners can use both.
 */
package com.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Inflates [getLayout], then calls [initView], [initData] and [setListener] once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    abstract fun setListener()

    abstract fun initView()

    abstract fun initData()

    /**
     * The host hands the fragment its data here before adding it.
     */
    open fun transmitDatas(datas: Any?) {
    }

    fun mBaseActivity(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        setListener()
    }
}
