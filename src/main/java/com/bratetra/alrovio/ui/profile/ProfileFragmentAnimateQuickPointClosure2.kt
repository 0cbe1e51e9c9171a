/*
 * Linearly interpolates two Int animator values and rounds the result; null or non-Int values fail
 * at the casts.
 */
package com.bratetra.alrovio.ui.profile

import android.animation.TypeEvaluator

internal object ProfileFragmentAnimateQuickPointClosure2 : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Int {
        val start = startValue as Int
        // Example: start 0, end 5, fraction 0.5 gives 2.5, which Math.round returns as 3.
        return Math.round(start + ((endValue as Int) - start) * fraction)
    }
}
