/*
 * On each animation frame, rebuilds the profile's summary text as the current animated value,
 * styled with the given size and color spans, then a slash and the fixed count text. The same
 * builder and spans are reused on every frame.
 */
package app.profile

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

class CountSpanAnimator(
    private val spannableBuilder: SpannableStringBuilder,
    private val sizeSpan: AbsoluteSizeSpan,
    private val colorSpan: ForegroundColorSpan,
    private val countText: String,
    private val fragment: ProfileFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Clearing first keeps text from earlier frames from piling up in the shared builder.
        spannableBuilder.clear()
        val animatedValue = animation.animatedValue.toString()
        spannableBuilder.append(animatedValue)
        val sb = spannableBuilder
        sb.setSpan(sizeSpan, 0, animatedValue.length, 33)
        sb.setSpan(colorSpan, 0, animatedValue.length, 33)
        sb.append("/")
        sb.append(countText)
        fragment.binding.summaryText.text = sb
    }
}
