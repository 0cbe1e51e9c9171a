/*
 * Click handler that flips one filter icon in a FeedFilterDetailView between its on and off
 * drawables, with the type fixed at construction choosing which icon.
 */
package app.ui.widget

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.FeedFilterDetailView

class FeedFilterClickListener(val view: FeedFilterDetailView, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0, 1 and 2 map to fixed icons; any other value, negative included, falls through
        // to the audio-answers icon.
        when(type) {
            0 -> {
                // Uses this.view, the filter view held by the listener, not the clicked view
                // passed to onClick.
                FeedFilterDetailView.toggleIcon(this.view.binding.questionsNotAnsweredIcon, R.drawable.ic_filter_zero_answer_on, R.drawable.ic_filter_zero_answer_off)
            }
            1 -> {
                FeedFilterDetailView.toggleIcon(this.view.binding.interestingIcon, R.drawable.ic_filter_interesting_on, R.drawable.ic_filter_interesting_off)
            }
            2 -> {
                FeedFilterDetailView.toggleIcon(this.view.binding.audiosIcon, R.drawable.ic_filter_audio_on, R.drawable.ic_filter_audio_off)
            }
            else -> {
                FeedFilterDetailView.toggleIcon(this.view.binding.audioAnswersIcon, R.drawable.ic_filter_audio_answers_on, R.drawable.ic_filter_audio_answers_off)
            }
        }
    }
}
