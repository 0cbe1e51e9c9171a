/*
 * Resolves a color resource id to its color int using this activity as the context.
 */
package com.bratetra.alrovio.kotlin

import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.getContextCompatColor(color: Int): Int {
    return ContextCompat.getColor(this, color)
}
