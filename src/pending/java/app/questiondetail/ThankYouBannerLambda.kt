/*
 * Shows a feedback thank-you banner for three seconds, with its text picked by helpful, then
 * removes it and clears fragment.feedbackShown.
 */
package app.questiondetail

import android.view.View
import android.view.ViewGroup
import app.binding.AbstractSingleTextBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import kotlinx.coroutines.delay

class ThankYouBannerLambda(
    private val binding: AbstractSingleTextBinding,
    private val fragment: QuestionDetailFragment,
    private val helpful: Boolean,
    private val container: ViewGroup,
    private val banner: View
) {
    suspend operator fun invoke() {
        binding.textView.text = fragment.getString(
            if (helpful) R.string.search_result_feedback_thankyou else R.string.search_result_hmm_feedback_thankyou
        )
        container.addView(banner)
        // If the coroutine is cancelled during this delay, the banner is not removed and
        // feedbackShown stays as it was.
        delay(3000)
        container.removeView(banner)
        fragment.feedbackShown = false
    }
}
