package app.ui.animation

import android.animation.ValueAnimator

/**
 * Routes each animation frame to one of several targets chosen by mode; target must have the type
 * its mode casts to, or the frame throws ClassCastException.
 */
class AnimationUpdateDispatcher(
    val target: Any,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Mode 13, the level-up dialog's value callback (the other modes stand in
            // AnimationUpdateDispatcherLibraryParts.kt).
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as kotlin.jvm.functions.Function1<Float, Unit>).invoke(animation.animatedValue as Float)
            }
        }
    }
}
