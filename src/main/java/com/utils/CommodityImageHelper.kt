/*
 * Builds SpannableStrings that put an icon before a text. Each function prefixes msg with two
 * spaces and covers the first one with a MyImageSpan at the drawable's natural size. The second
 * space stays as a gap between the icon and the text. Two functions choose the drawable from a
 * string flag and fall back to a default for any other flag. The other two always use one fixed
 * drawable.
 */
package com.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned

import com.yb2020.zkb.R

object CommodityImageHelper {

    fun setCommodityLeftImage(
        context: Context,
        flag: String,
        msg: String
    ): SpannableString {
        // Index 0 carries the image and index 1 is the gap, e.g. msg "abc" becomes "  abc" with
        // the span over 0..1.
        val commodity = SpannableString("  $msg")
        // Matching is on exact strings, so a flag not listed, such as "6" or " 1", gets the
        // fallback icon.
        val commodityImage = when (flag) {
            "0" -> context.resources.getDrawable(R.mipmap.commodity_icon_taobao)
            "1" -> context.resources.getDrawable(R.mipmap.commodity_icon_tianmao)
            "2" -> context.resources.getDrawable(R.mipmap.commodity_icon_jingdong)
            "3" -> context.resources.getDrawable(R.mipmap.commodity_icon_pinduoduo)
            "4" -> context.resources.getDrawable(R.mipmap.commodity_icon_mogujie)
            "5" -> context.resources.getDrawable(R.mipmap.commodity_icon_suning)
            "100" -> context.resources.getDrawable(R.mipmap.commodity_icon_qianggou)
            else -> context.resources.getDrawable(R.mipmap.commodity_icon_taobaotianmao)
        }
        // A drawable's bounds start empty, so without this the span would have no size to draw at.
        commodityImage.setBounds(
            0, 0,
            commodityImage.intrinsicWidth,
            commodityImage.intrinsicHeight
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the first character
        // outside the image span.
        commodity.setSpan(
            MyImageSpan(commodityImage), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return commodity
    }

    fun setCommodityLeftBGImage(
        context: Context,
        flag: String,
        msg: String
    ): SpannableString {
        val commodity = SpannableString("  $msg")
        // Unlike setCommodityLeftImage, there are no "5" or "100" cases, so those flags get the
        // fallback, which is the same drawable as flag "0".
        val commodityImage = when (flag) {
            "0" -> context.resources.getDrawable(R.mipmap.commodity_taobao)
            "1" -> context.resources.getDrawable(R.mipmap.commodity_tianmao)
            "2" -> context.resources.getDrawable(R.mipmap.commodity_jingdong)
            "3" -> context.resources.getDrawable(R.mipmap.commodity_pinduoduo)
            "4" -> context.resources.getDrawable(R.mipmap.commodity_mogujie)
            else -> context.resources.getDrawable(R.mipmap.commodity_taobao)
        }
        commodityImage.setBounds(
            0, 0,
            commodityImage.intrinsicWidth,
            commodityImage.intrinsicHeight
        )
        commodity.setSpan(
            MyImageSpan(commodityImage), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return commodity
    }

    fun setCommodityFreeMailImage(context: Context,msg: String): SpannableString {
        val commodity = SpannableString("  $msg")
        // Uses no flag: every call gets the same drawable with the same two-space layout.
        val commodityImage = context.resources.getDrawable(R.mipmap.free_mail)

        commodityImage.setBounds(
            0, 0,
            commodityImage.intrinsicWidth,
            commodityImage.intrinsicHeight
        )
        commodity.setSpan(
            MyImageSpan(commodityImage), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return commodity
    }

    fun setCommodityEarnImage(context: Context, msg: String): SpannableString {
        val commodity = SpannableString("  $msg")
        val commodityImage = context.resources.getDrawable(R.mipmap.earn_image)

        commodityImage.setBounds(
            0, 0,
            commodityImage.intrinsicWidth,
            commodityImage.intrinsicHeight
        )
        commodity.setSpan(
            MyImageSpan(commodityImage), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return commodity
    }
}
