/*
 * Converts dp to pixels with the system density, rounding: 75dp at density 2 gives 150 pixels.
 */
package com.utils

import android.content.res.Resources

object DensityHelper {
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
