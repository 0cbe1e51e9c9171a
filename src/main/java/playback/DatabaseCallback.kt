package playback

import app.mapping.AnswerItem
import app.ui.widget.BooleanCallback

/**
 * The play button of an answer row's audio player (kind 14: the answer row): a tap plays the
 * answer's audio through the question detail's player, or pauses it while it plays. An answer
 * without an audio URL does nothing.
 */
class DatabaseCallback(val item: AnswerItem, val position: Int, val kind: Int) : BooleanCallback {
    override fun onToggled(isPlaying: Boolean) {
        val audioUrl = item.answerViewObservable.answer.audioUrl
        if (audioUrl.isNullOrBlank()) return
        val viewModel = item.listener.getDetailViewModel()
        if (isPlaying) viewModel.pauseCurrent() else viewModel.play(position, audioUrl)
    }
}
