/*
 * Starts the level-up dialog's intro, running many value animations on its images and caption,
 * then schedules a dispatch once 3000 ms have passed. Each animation gets an
 * AnimationUpdateListener step, or an AnimationUpdater, that writes the animated value onto one
 * view. The distances and scale set in the constructor size the motion of image four and the
 * vertical offsets.
 */
package app.dialog

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.tasks2.DispatchRunnable

class IntroAnimationRunnable(val fragment: LevelUpDialogFragment,
                             private val distanceX: Float,
                             private val distanceY: Float,
                             private val scale: Float) : Runnable {

    override fun run() {
        with (fragment) {
            // Image five slides from its current translationY to 55 scaled units, so a scale of 2
            // gives a target of 110.
            startValueAnimation(700, 1300, binding.imageFive.translationY, 55f * scale, LinearInterpolator(), AnimationUpdateListener(this, 5));
            startValueAnimationWithDefaults(500, 1500, AnimationUpdateListener(this, 10));

            startValueAnimationWithDefaults(300, 1000,
                    DecelerateInterpolator(), AnimationUpdater(this, binding.captionLayout.translationY));
            // Step 11 has no case of its own in AnimationUpdateListener, so it reaches the
            // caption-alpha branch.
            startValueAnimationWithDefaults(1300, 0, AnimationUpdateListener(this, 11));

            startValueAnimation(1000, 300, binding.imageThree.translationY, -100f * scale,
                    AccelerateInterpolator(), AnimationUpdateListener(this, 0))
            startValueAnimationWithDefaults(300, 1000, AnimationUpdateListener(this, 1))

            startValueAnimationWithDefaults(1000, 700,
                    AnimationUpdater(binding.imageOne.scaleY, this))

            startValueAnimationWithDefaults(700, 700,
                    AccelerateInterpolator(), AnimationUpdateListener(this, 2))

            startValueAnimationWithDefaults(800, 1200,
                    AccelerateInterpolator(), AnimationUpdateListener(this, 3))

            startValueAnimationWithDefaults(300, 1200,
                    AnimationUpdateListener(this, 4))

            // The four image-four animations below share this one interpolator, so they follow the
            // same curve.
            val interpolator = CustomInterpolator(3)

            // The target is absolute: with distanceX 200 and scale 1, image four ends at
            // translationX 300.
            startValueAnimation(1500, 0, binding.imageFour.translationX,
                distanceX + 100f * scale, interpolator, AnimationUpdateListener(this, 6));

            // This moves upward, so distanceY 200 at scale 1 ends at translationY -300.
            startValueAnimation(1500, 0, binding.imageFour.translationY,
                -distanceY - 100f * scale, interpolator, AnimationUpdateListener(this, 7));

            // The scale starts from a literal 1, not the view's current scale.
            startValueAnimation(1500, 0, 1f, 1.5f,
                interpolator, AnimationUpdateListener(this, 8))


            startValueAnimationWithDefaults(1000, 300,
                interpolator, AnimationUpdateListener(this, 9))

            // The delay runs beside the animations and is not tied to their end.
            handler.postDelayed(DispatchRunnable(this, 23), 3000)
        }
    }
}
