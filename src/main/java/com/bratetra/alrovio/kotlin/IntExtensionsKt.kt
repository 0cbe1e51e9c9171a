/*
 * Converts a pixel count to density-independent units, truncating the result; 300 at density 3.0
 * gives 100.
 */
package com.bratetra.alrovio.kotlin

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

fun Int.toDp(context: Context): Int {
    val metrics = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)

    return (this / metrics.density).toInt()
}
