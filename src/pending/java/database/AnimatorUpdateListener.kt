/*
 * Applies each frame of a ValueAnimator to a single target, and kind chooses how the target is
 * cast and which property is set. If the target does not match the type its kind expects, the cast
 * throws ClassCastException; animatedValue must likewise be the Float, FloatArray or Int that its
 * branch reads. The branches cover alpha fades, a horizontal slide, scrim and background colours,
 * and values handed to a lambda or a view.
 */
package database

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageButton

import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar

import com.google.android.material.internal.ClippableRoundedCornerLayout

import databinding.QuestionDetailBinding

/** Shared update listener; [kind] selects what [target] is and how it is updated. */
class AnimatorUpdateListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                target as db.u_2
                // A null setting counts as AUTOMATIC; only ENABLED redraws the drawable directly.
                val continuation: db.a_2 = target.Y ?: db.a_2.AUTOMATIC
                if (continuation == db.a_2.ENABLED) {
                    target.invalidateSelf()
                } else {
                    target.B?.r(target.e.a())
                }
            }
            1 -> {
                target as ClippableRoundedCornerLayout
                val value = animation.animatedValue as FloatArray
                // The current bounds are passed unchanged along with the animated corner array.
                target.a(target.left, target.top, target.right, target.bottom, value)
            }
            2 -> {
                target as DefaultTimeBar
                target.S = (animation.animatedValue as Float)
                target.invalidate(target.c)
            }
            3 -> (target as DrawerLayout).setScrimColor(p4.a_2.e(-1728053248, ed.b_2.c(fe.b_2.a, animation.animatedFraction, 0)))
            4 -> (target as (Float) -> Any?).invoke(animation.animatedValue as Float)
            // Slides in from the left: fraction 0 gives -30px, 0.5 gives -15px and 1 gives 0.
            5 -> (target as View).translationX = (1f - animation.animatedFraction) * -30f
            6 -> {
                target as ie.k_2
                target.C.e = target.H.getInterpolation(target.G.animatedFraction)
            }
            7 -> {
                target as m.a_2
                val animatedValue = animation.animatedValue as Float
                // Skips the redraw when the value has not changed.
                if (target.i != animatedValue) {
                    target.i = animatedValue
                    target.invalidateSelf()
                }
            }
            8 -> (target as ae.g_2).a(animation.animatedValue as Float)
            9 -> (target as ImageButton).alpha = animation.animatedValue as Float
            10 -> {
                target as h7.r0_2
                val binding = target.e as le.n_2
                binding.k.alpha = animation.animatedValue as Float
                // The text view fades out as the other view fades in; a value of 0.3 gives the
                // text 0.7 alpha.
                binding.s.textView.alpha = 1f - animation.animatedValue as Float
            }
            11 -> {
                target as md.c_2
                val value: Float = animation.animatedValue as Float
                // Maps the 0..1 value to a 0..255 alpha, e.g. 0.5 gives 127 after truncation.
                target.k.setAlpha((255f * value).toInt())
                target.y = value
            }
            12 -> {
                target as se.j_2
                target.d.alpha = animation.animatedValue as Float
            }
            else -> {
                // Any kind not listed above lands here and expects an Int colour value.
                target as QuestionDetailBinding
                target.backgroundView.setBackgroundColor(animation.animatedValue as Int)
            }
        }
    }
}
