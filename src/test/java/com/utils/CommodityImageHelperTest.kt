/*
 * Robolectric tests of CommodityImageHelper: each helper returns its text after two spaces, with
 * one MyImageSpan over the first space. That span's drawable comes from the expected mipmap and is
 * bounded to its intrinsic size.
 */
package com.utils

import android.graphics.Rect
import android.text.SpannableString
import com.yb2020.zkb.startMainActivity
import com.yb2020.zkb.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommodityImageHelperTest {
    private val activity by lazy { startMainActivity() }

    private fun assertIcon(title: SpannableString, msg: String, icon: Int) {
        assertEquals("  $msg", title.toString())
        val span = title.getSpans(0, title.length, MyImageSpan::class.java).single()
        // The icon covers only the first space, so the second remains as a gap before the text.
        assertEquals(0, title.getSpanStart(span))
        assertEquals(1, title.getSpanEnd(span))
        assertEquals(icon, shadowOf(span.drawable).createdFromResId)
        // An ImageSpan draws its drawable within its bounds, so these must be set to the intrinsic
        // size.
        assertEquals(Rect(0, 0, span.drawable.intrinsicWidth, span.drawable.intrinsicHeight), span.drawable.bounds)
    }

    @Test
    fun flagsPickTheIconAndOthersFallBack() {
        assertIcon(CommodityImageHelper.setCommodityLeftImage(activity, "2", "手机"), "手机", R.mipmap.commodity_icon_jingdong)
        // A flag with no icon of its own, such as 9, falls back to a default icon.
        assertIcon(CommodityImageHelper.setCommodityLeftImage(activity, "9", "手机"), "手机", R.mipmap.commodity_icon_taobaotianmao)
        assertIcon(CommodityImageHelper.setCommodityLeftBGImage(activity, "5", "手机"), "手机", R.mipmap.commodity_taobao)
    }

    @Test
    fun freeMailAndEarnHaveTheirFixedIcons() {
        assertIcon(CommodityImageHelper.setCommodityFreeMailImage(activity, "包邮"), "包邮", R.mipmap.free_mail)
        assertIcon(CommodityImageHelper.setCommodityEarnImage(activity, "赚"), "赚", R.mipmap.earn_image)
    }
}
