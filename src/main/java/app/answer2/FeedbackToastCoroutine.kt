/*
 * Shows a thank-you view for three seconds: it picks the positive or the other message, attaches
 * the view to the container, suspends, then detaches it and sets the fragment's isMentionEnabled
 * to false.
 */
package app.answer2

import android.view.View
import android.view.ViewGroup

import databinding.ThankYouFeedbackBinding

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FeedbackToastCoroutine(val binding: ThankYouFeedbackBinding, val fragment: QuestionDetailFragment, val isPositive: Boolean, val container: ViewGroup, val feedbackView: View) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(binding) {
            feedbackText.text = fragment.getString(if (isPositive) R.string.search_result_feedback_thankyou else R.string.search_result_hmm_feedback_thankyou)
        }
        container.addView(feedbackView)
        // Suspends without blocking the thread; a cancellation here ends invoke before the two
        // steps below run.
        delay(3000)
        container.removeView(feedbackView)
        fragment.isMentionEnabled = false
    }
}
