/*
 * Linear Int evaluator: start plus fraction times the difference, rounded, so 100 to 0 at 0.3
 * gives 70.
 */
package com.bratetra.alrovio.ui.profile

import android.animation.TypeEvaluator

internal object ProfileFragmentAnimateQuickPointClosure8 : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Int {
        val start = startValue as Int
        return Math.round(start + ((endValue as Int) - start) * fraction)
    }
}
