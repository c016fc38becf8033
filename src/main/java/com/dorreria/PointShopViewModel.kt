/*
 * Fetches the item classes for a category id and hands the result to observers: requestItemClass
 * posts a request, and its callback stores the reply in a LiveData that requestItemClassResult
 * exposes.
 */
package com.dorreria

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.pointshop.bean.PointShopItemClassBean
import com.utils.ProgressDialogHelper
import com.yb2020.zkb.R

class PointShopViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds only the latest reply; a later request overwrites the earlier one.
     */
    private val itemClassLiveData:MediatorLiveData<HttpResult<*>> = MediatorLiveData()

   /**
    * The same flag decides both showing the dialog and cancelling it in the callback, so the two
    * stay paired.
    */
   public fun requestItemClass(context: Context?, cid: String, showProgressDialog:Boolean = true){
       if (showProgressDialog)
        ProgressDialogHelper.showProgressDialog(context, "")
        val param = HashMap<String, Any>()
        param["cid"] = cid
        HttpHelper.post(context, context?.getString(R.string.home_url) + "api/pointshop/itemclass", param, PointShopItemClassBean::class.java, object : INetListenner<IBaseModel?> {
            override fun onResult(om: IBaseModel?) {
                val result = om as HttpResult<*>
                if (showProgressDialog)
                    ProgressDialogHelper.cancelProgressDialog()
                // postValue may be called from any thread, and observers see only the last of
                // several values posted before the main thread runs.
                itemClassLiveData.postValue(result)
            }
        })
    }

    /**
     * Exposed as LiveData so callers can observe but not set the value.
     */
    public fun requestItemClassResult(): LiveData<HttpResult<*>> = itemClassLiveData

}
