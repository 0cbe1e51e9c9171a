package app.dialog

import android.view.animation.Interpolator

/**
 * Kind 3 (the level-up creature's flight): quartic ease-in, t = 0.5 gives 0.0625.
 */
class CustomInterpolator(private val kind: Int) : Interpolator {
    override fun getInterpolation(input: Float): Float = input * input * input * input
}
