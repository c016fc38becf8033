/*
 * Show or remove a view; GONE also gives up its layout space.
 */
package com.ext

import android.view.View

fun View.showViews() {
    visibility = View.VISIBLE
}

fun View.goneViews() {
    visibility = View.GONE
}
