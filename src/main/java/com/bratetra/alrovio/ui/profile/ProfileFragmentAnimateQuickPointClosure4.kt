/*
 * Interpolates two Int animator values linearly and returns the nearest Int; null or non-Int
 * values fail at the casts.
 */
package com.bratetra.alrovio.ui.profile

import android.animation.TypeEvaluator

internal object ProfileFragmentAnimateQuickPointClosure4 : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Int {
        val start = startValue as Int
        return Math.round(start + ((endValue as Int) - start) * fraction)
    }
}
