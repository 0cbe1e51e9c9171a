/*
 * Copies each frame's animated value onto the profile binding, with the type choosing the target.
 * Type 0 writes the counter text, type 2 writes the score progress bar, and type 1 and every other
 * type write the points text.
 */
package app.profile2

import android.animation.ValueAnimator

class ProfileAnimatorListener(val fragment: ProfileFragment, val type: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0->{
                fragment.binding.counterText.text = animation.animatedValue.toString()
            }
            1->{
                fragment.binding.pointsText.text = animation.animatedValue.toString()
            }
            2->{
                // The value is converted by way of its string form, so type 2 needs an integer
                // animator; a float frame such as 3.5 would throw NumberFormatException.
                fragment.binding.scoreProgressBar.progress = animation.animatedValue.toString().toInt()
            }
            else->{
                fragment.binding.pointsText.text = animation.animatedValue.toString()
            }
        }
    }
}
