package app.ui.widget

import android.view.View
import com.bratetra.alrovio.util.customView.FeedFilterDetailView

class FeedFilterClickListener(val view: FeedFilterDetailView, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0, 1 and 2 toggle the zero-answer, interesting-only and audio-only icons; any
        // other value toggles the audio-answers-only icon.
        when(type) {
            0 -> {
                FeedFilterDetailView.toggleIcon(this.view.binding.questionsNotAnsweredIcon, 2131231703, 2131231702)
            }
            1 -> {
                FeedFilterDetailView.toggleIcon(this.view.binding.interestingIcon, 2131231473, 2131231472)
            }
            2 -> {
                FeedFilterDetailView.toggleIcon(this.view.binding.audiosIcon, 2131230870, 2131230865)
            }
            else -> {
                FeedFilterDetailView.toggleIcon(this.view.binding.audioAnswersIcon, 2131230869, 2131230868)
            }
        }
    }
}
