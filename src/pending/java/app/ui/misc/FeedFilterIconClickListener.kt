/*
 * Handles a tap on one of a FeedFilterDetailView's four filter icons, selected by option: 0
 * zero-answer, 1 interesting-only, 2 audio-only, any other value audio-answers-only. Each branch
 * passes its icon with its on and off drawables to FeedFilterDetailView.setIconState.
 */
package app.ui.misc

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.FeedFilterDetailView

internal class FeedFilterIconClickListener(private val view: FeedFilterDetailView, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> FeedFilterDetailView.setIconState(view.binding.zeroAnswerIcon, R.drawable.icon_zero_answer_on, R.drawable.icon_zero_answer_off)
            1 -> FeedFilterDetailView.setIconState(view.binding.interestingOnlyIcon, R.drawable.icon_interest_only_on, R.drawable.icon_interest_only_off)
            2 -> FeedFilterDetailView.setIconState(view.binding.audioOnlyIcon, R.drawable.icon_audio_only_on, R.drawable.icon_audio_only_off)
            else -> FeedFilterDetailView.setIconState(view.binding.audioAnswersOnlyIcon, R.drawable.icon_audio_answers_only_on, R.drawable.icon_audio_answers_only_off)
        }
    }

}
