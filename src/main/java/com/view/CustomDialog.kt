/*
 * Dialog whose content comes from a layout at construction, so getView finds its views by id at
 * once.
 */
package com.view

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * A dialog that shows the layout [layoutResId].
 */
class CustomDialog(context: Context, layoutResId: Int) : Dialog(context) {
    init {
        setContentView(layoutResId)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun getView(id: Int): View? = findViewById(id)
}
