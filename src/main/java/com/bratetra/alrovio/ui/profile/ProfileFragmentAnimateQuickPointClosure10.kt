/*
 * Linearly interpolates two Int animator values and rounds: start 10, end 20, fraction 0.25 gives
 * 12.5, returned as 13.
 */
package com.bratetra.alrovio.ui.profile

import android.animation.TypeEvaluator

internal object ProfileFragmentAnimateQuickPointClosure10 : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Int {
        val start = startValue as Int
        return Math.round(start + ((endValue as Int) - start) * fraction)
    }
}
