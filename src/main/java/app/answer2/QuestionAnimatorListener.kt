/*
 * Drives a two-stage reveal on the question detail screen through one listener class whose
 * behaviour is picked by step. Step 0 listens to the caller's animator: when it starts, the flash
 * background spins and the progress view appears; when it ends, a delayed fade of fadeOutView is
 * started with a step-1 listener. Step 1 hides all three views and cancels the spin once the fade
 * ends. The rotation animator is the shared state, handed from the step-0 instance to the step-1
 * instance.
 */
package app.answer2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.RotateDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class QuestionAnimatorListener(private val fragment: QuestionDetailFragment, private val step: Int) : Animator.AnimatorListener {

  /**
   * Set only by onAnimationStart at step 0 and copied into the step-1 listener. It stays null if
   * step 0 never started, and then cancelling through it does nothing.
   */
  private var rotation: Animator? = null

  override fun onAnimationCancel(animator: Animator) {
    when (step) {
      0 -> {
      }
      else -> {
      }
    }
  }

  override fun onAnimationEnd(animator: Animator) {
    when (step) {
      0 -> {
        val binding = fragment.binding
        val ofFloat = ObjectAnimator.ofFloat(binding.fadeOutView, "alpha", *floatArrayOf(1.0f, 0.0f))
          .setDuration(500L)
        // The new listener receives the same rotation so that its end callback can stop the spin.
        // With the 750 ms delay and 500 ms duration, the views disappear about 1250 ms after the
        // step-0 animator ends.
        ofFloat.addListener(QuestionAnimatorListener(fragment, 1).also { it.rotation = rotation })
        ofFloat.startDelay = 750
        ofFloat.start()
        return
      }
      else -> {
        val binding2 = fragment.binding
        binding2.progressView.visibility = View.GONE
        binding2.flashBackground.visibility = View.GONE
        binding2.fadeOutView.visibility = View.GONE
        // Without this cancel the INFINITE rotation would keep running on the hidden view.
        rotation?.cancel()
        return
      }
    }
  }

  override fun onAnimationRepeat(animator: Animator) {
    when (step) {
      0 -> {
      }
      else -> {
      }
    }
  }

  override fun onAnimationStart(animator: Animator) {
    when (step) {
      0 -> {
        // Level runs over the RotateDrawable range 0 to 10000, so each 4000 ms cycle sweeps the
        // drawable once from its start angle to its end angle.
        fragment.binding.also { binding ->
          rotation = ObjectAnimator.ofInt((binding.flashBackground.drawable as RotateDrawable), "level", 0, 10000)
            .setDuration(4000L)
            .apply {
              // Linear timing keeps the speed steady; INFINITE repeats until the animator is cancelled.
              interpolator = LinearInterpolator()
              repeatCount = ValueAnimator.INFINITE
              repeatMode = ValueAnimator.RESTART
              start()
            }
          binding.flashBackground.visibility = View.VISIBLE
          binding.progressView.visibility = View.VISIBLE
          binding.flashBackground.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
              // When rotation is null, the comparison with false fails and nothing starts. An
              // animator that has already started is left alone, so it is not restarted.
              if (v.visibility == View.VISIBLE && rotation?.isStarted == false) rotation?.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
              // Cancelling on detach stops the endless animator; the attach callback above can
              // start it again.
              rotation?.cancel()
            }
          })
        }
      }
      else -> {
      }
    }
  }
}
