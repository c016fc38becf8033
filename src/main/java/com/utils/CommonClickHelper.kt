/*
 * Opens a clicked control's url with an ACTION_VIEW intent.
 */
package com.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.base.bean.ControlBean

object CommonClickHelper {

    /**
     * Opens the url of the clicked [bean]; a bean with no url opens nothing.
     */
    fun commonClickListenerTwo(context: Context, type: String, position: Int, bean: ControlBean) {
        val url = bean.url
        if (url.isNullOrEmpty()) return
        // startActivity throws ActivityNotFoundException when no app handles the url.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
