/*
 * Start screen: reads assets/control.json through Gson into a ControlBean and hands it to a button
 * group fragment that fills the whole content area. It then asks PointShopViewModel for item
 * classes and toasts their names.
 */
package com.yb2020.zkb

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.base.bean.ControlBean
import com.dorreria.PointShopViewModel
import com.google.gson.Gson
import com.obrovex.BtnTabGroupSlideFragment
import com.pointshop.bean.PointShopItemClassBean

/**
 * Shows the button group of assets/control.json and, in a Toast, the point shop's item classes
 * of the cid that the intent extra "cid" gives ("1" when none).
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = BtnTabGroupSlideFragment()
        // The asset is read and closed on the main thread before the fragment is added.
        fragment.transmitDatas(assets.open("control.json").reader().use { Gson().fromJson(it, ControlBean::class.java) })
        // Replaced on every start, as a restored fragment would come back without its data.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()

        val pointShopViewModel = ViewModelProvider(this)[PointShopViewModel::class.java]
        pointShopViewModel.requestItemClassResult().observe(this) { result ->
            val itemClasses = (result.data as? PointShopItemClassBean)?.list
            // A failed result has no data, so msg is shown; an empty list toasts an empty string,
            // as joinToString gives "" rather than null.
            Toast.makeText(this, itemClasses?.joinToString { it.name.orEmpty() } ?: result.msg, Toast.LENGTH_SHORT).show()
        }
        pointShopViewModel.requestItemClass(this, intent.getStringExtra("cid") ?: "1")
    }
}
