package app.profile

import android.animation.ValueAnimator

/**
 * ValueAnimator listener for the profile screen.
 * Writes animated values into the score and count texts or the progress bar.
 */
class ProfileStatsAnimator(private val fragment: ProfileFragment, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * mode 0 sets the score, mode 2 sets the progress bar, and every other mode sets the count.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                fragment.binding.scoreText.text = animation.animatedValue.toString()
            }
            1 -> {
                fragment.binding.countText.text = animation.animatedValue.toString()
            }
            2 -> {
                // The value is parsed from its string form, so the animator must produce integers.
                // A float such as "12.0" throws NumberFormatException.
                fragment.binding.progressBar.progress = animation.animatedValue.toString().toInt()
            }
            else -> {
                fragment.binding.countText.text = animation.animatedValue.toString()
            }
        }
    }
}
