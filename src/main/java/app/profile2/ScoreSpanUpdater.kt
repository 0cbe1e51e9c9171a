/*
 * Redraws the own quick point label on every animation frame as the animated value, a slash and
 * nextText. Only the value carries the size and color spans, and the same builder and span objects
 * are reused on each frame.
 */
package app.profile2

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

class ScoreSpanUpdater(val text: SpannableStringBuilder, val sizeSpan: AbsoluteSizeSpan, val colorSpan: ForegroundColorSpan, val nextText: String, val fragment: ProfileFragment) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        text.clear()
        val animatedValue = animation.animatedValue.toString()
        text.append(animatedValue)
        // Calling setSpan on a span that is already attached moves it, so the spans cover only the
        // current digits. For example, value 42 with nextText "100" gives "42/100" with both spans
        // over indices 0 to 2.
        text.setSpan(
                sizeSpan,
                0,
                animatedValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
                colorSpan,
                0,
                animatedValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Because the spans are EXCLUSIVE_EXCLUSIVE, the appended slash and nextText do not pick
        // up the size or color.
        text.append("/")
        text.append(nextText)
        fragment.binding.quickPointOwn.text = text
    }
}
