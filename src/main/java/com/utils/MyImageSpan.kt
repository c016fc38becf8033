package com.utils

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws its icon centred on the text line.
 */
class MyImageSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_CENTER)
