package com.bratetra.alrovio.kotlin

import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity

/**
 * color is a resource id. The resolved color int is returned across API levels.
 */
fun AppCompatActivity.getContextCompatColor(color: Int): Int {
    return ContextCompat.getColor(this, color)
}
