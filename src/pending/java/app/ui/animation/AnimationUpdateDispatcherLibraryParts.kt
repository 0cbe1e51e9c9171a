/*
 * Writes each animation frame into one target chosen by the mode fixed at construction. The target
 * is cast to the type that mode expects, and the frame's animatedValue or animatedFraction becomes
 * one of its properties, with a redraw where the mode asks for one. animatedValue is read as Float
 * in most modes, as FloatArray in mode 2 and as Int in mode 11, so the animator must produce that
 * type or the cast throws.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import anim.AnimationHelper
import app.binding.QuestionDetailItemBinding
import colors.ColorHelper
import com.google.android.material.internal.ClippableRoundedCornerLayout
import drawables.ScaledDrawable
import drawing.AnimatedDrawable
import drawing.AsyncMode
import effects.ValueTarget
import fading.FadingDrawable
import feedback.MessageBar
import holders.ValueHolder
import indicator.IndicatorAnimation
import inputs.ClearIconDelegate
import motion.Easings

// The modes of app.ui.animation.AnimationUpdateDispatcher (an R8 merge of the app's animation
// listeners with Media3, Material, DrawerLayout and drawable internals) that only library code or no
// own file constructs (own files pass 13: the level-up dialog's value callback). Moved here as they
// stand; this file stays out of the build.
class AnimationUpdateDispatcherLibraryParts(
    val target: Any,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // There is no else branch, so an unknown mode leaves the frame unapplied.
        when (mode) {
            0 -> {
                val bar = target as DefaultTimeBar
                bar.S = animation.animatedValue as Float
                // The value is stored before the invalidate so that the redraw uses the new frame.
                bar.invalidate(bar.c)
            }

            1 -> {
                val drawable = target as AnimatedDrawable
                // A null asyncMode counts as AUTOMATIC, which, like any mode except ENABLED, takes
                // the else branch. There, progress from the drawable's own animator goes to
                // rootLayer, and a null rootLayer skips the frame.
                val currentMode = drawable.asyncMode ?: AsyncMode.AUTOMATIC
                if (currentMode == AsyncMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val legacyScrim = drawable.rootLayer
                    if (legacyScrim != null) {
                        legacyScrim.setProgress(drawable.animator.currentProgress())
                    }
                }
            }

            2 -> {
                val container = target as ClippableRoundedCornerLayout
                // The container keeps its current bounds; only the per-frame FloatArray changes.
                container.a(
                    container.left,
                    container.top,
                    container.right,
                    container.bottom,
                    animation.animatedValue as FloatArray,
                )
            }

            3 -> {
                val drawer = target as DrawerLayout
                // The fraction, passed with Easings.standard through AnimationHelper.interpolate,
                // sets the alpha of a fixed base color, which becomes the drawer's scrim color.
                drawer.setScrimColor(
                    ColorHelper.withAlpha(
                        -1728053248,
                        AnimationHelper.interpolate(
                            Easings.standard,
                            animation.animatedFraction,
                            0,
                        ),
                    ),
                )
            }

            // The view slides in from the left: fraction 0 gives -30, 0.5 gives -15 and 1 gives 0.
            4 -> {
                (target as View).translationX = (1.0f - animation.animatedFraction) * -30.0f
            }

            5 -> {
                val drawable = target as IndicatorAnimation
                // Progress comes from the drawable's own animator and interpolator, not from the
                // animation passed in.
                drawable.state.progress = drawable.interpolator.getInterpolation(drawable.animator.getAnimatedFraction())
            }

            6 -> {
                val scale = target as ScaledDrawable
                val value = animation.animatedValue as Float
                // Equal values skip both the write and invalidateSelf, so repeated frames do not
                // redraw.
                if (scale.fraction != value) {
                    scale.fraction = value
                    scale.invalidateSelf()
                }
            }

            7 -> {
                (target as ValueTarget).setValue(animation.animatedValue as Float)
            }

            8 -> {
                (target as ImageButton).setAlpha(animation.animatedValue as Float)
            }

            9 -> {
                // The holder's value must be a MessageBar. Its background and text cross-fade: a
                // value of 0.25 gives background alpha 0.25 and text alpha 0.75.
                val dialog = (target as ValueHolder).value as MessageBar
                val background = dialog.backgroundView
                val alpha = animation.animatedValue as Float
                background.setAlpha(alpha)
                dialog.messageView.textView.setAlpha(1.0f - animation.animatedValue as Float)
            }

            10 -> {
                val drawable = target as FadingDrawable
                val alpha = animation.animatedValue as Float
                // A value from 0 to 1 maps to paint alpha 0 to 255 and is truncated, so 0.5 gives
                // 127. The unscaled value is kept in fadeLevel.
                drawable.paint.setAlpha((alpha * 255.0f).toInt())
                drawable.fadeLevel = alpha
            }

            11 -> {
                val binding = target as QuestionDetailItemBinding
                val backgroundView = binding.container
                // Each frame's Int is set directly as the container's background color.
                val color = animation.animatedValue as Int
                backgroundView.setBackgroundColor(color)
            }

            12 -> {
                val button = target as ClearIconDelegate
                button.iconView.setAlpha(animation.animatedValue as Float)
            }
        }
    }
}
