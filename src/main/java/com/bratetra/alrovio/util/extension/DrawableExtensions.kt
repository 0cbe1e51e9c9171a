package com.bratetra.alrovio.util.extension

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Tints this drawable with the colour resource (its shape drawn in that colour). */
fun Drawable.setColor(context: Context, @ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}
