/*
 * Handles a play or stop toggle on an answer's audio in the question detail screen. Each toggle
 * first closes a visible recording input, logs a click event, and requires an audio id and a
 * non-blank audio URL. It then works out whether the answer may be played and either stops, plays,
 * or opens the subscription flow. The payload must be a QuestionDetailAnswerItem, and index is
 * passed to the audio player as the item position.
 */
package action

import app.analytics.EventLogger
import app.questiondetail2.QuestionDetailAnswerItem
import app.ui.widget.BooleanCallback
import audio.AudioPlayability
import com.bratetra.alrovio.data.preference.UserPref
import app.util.AppHelper
import billing.PlayVideoOrAudioParams
import executors.ViewUtils

class CharArrayBuffer : BooleanCallback {
    var payload: Any? = null
    var index: Int = 0
    var kind: Int = 0

    constructor(
        index: Int,
        kind: Int,
        payload: Any?,
    ) {
        this.kind = kind
        this.payload = payload
        this.index = index
    }

    override fun onToggled(isPlaying: Boolean) {
        // This is an unchecked cast, so any other payload, including null, makes the toggle throw.
        val answerItem = payload as QuestionDetailAnswerItem
        val questionDetailFragment = answerItem.questionDetailFragment

        val position = index
        val answer = answerItem.answerViewObservable.answer

        val audioPlaybackCount = answerItem.audioPlaybackCount

        // input close event
        val root = questionDetailFragment.binding.inputLayout.root
        // The recording button is clicked only when both the input layout and that button are
        // visible, so recording input is closed before any playback starts.
        if (ViewUtils.isVisible(root)) {
            val view = questionDetailFragment.binding.inputLayout.recordingButton
            if (ViewUtils.isVisible(view)) {
                questionDetailFragment.binding.inputLayout.recordingButton.callOnClick()
            }
        }

        val questioner = questionDetailFragment.currentQuestion().user
        // ownId is non-null only when the questioner's id equals the stored user id, which selects
        // the tag: ids 7 and 7 give play_answer_audio.
        val ownId =
            questioner
                ?.id
                ?.takeIf { questionDetailFragment.userPref.id == it }
        val tag =
            if (ownId != null) {
                "play_answer_audio"
            } else {
                "show_landing_page_from_audio"
            }
        EventLogger.logClickEvent(tag)

        // A null audioId returns here, after the click event has already been logged.
        val param = PlayVideoOrAudioParams(false, questionDetailFragment.currentQuestion().id, answer.id, answer.audioId ?: return)

        // A null or blank URL ends the toggle without playing or opening the subscription flow.
        val audioUrl = answer.audioUrl
        if (audioUrl != null) {
            if (audioUrl.isBlank()) {
                return
            }
        }

        if (audioUrl == null) {
            return
        }

        val question = questionDetailFragment.currentQuestion()
        val profile = questionDetailFragment.profile
        // Answers by the current user or by the questioner always play, as do all answers for
        // premium-eligible users. Otherwise the asker gets Playable or HasLimit depending on the
        // profile, and everyone else gets Unplayable.
        val playability =
            if (!AppHelper.isAnswerByCurrentUser(answer) && !AppHelper.isAnsweredByQuestioner(question, answer) && !UserPref.eligiblePremiumFeatures()) {
                if (AppHelper.isQuestionByCurrentUser(question)) {
                    if (profile != null && !profile.restrictAudioAnswerPlayback) {
                        AudioPlayability.Playable
                    } else {
                        AudioPlayability.HasLimit
                    }
                } else {
                    AudioPlayability.Unplayable
                }
            } else {
                AudioPlayability.Playable
            }

        when (playability) {
            AudioPlayability.Playable -> {
                if (isPlaying) {
                    questionDetailFragment.audioPlayer().stop()
                } else {
                    questionDetailFragment.audioPlayer().play(position, audioUrl)
                }
            }
            AudioPlayability.HasLimit -> {
                // With a limit of 3, a count of 3 opens the subscription flow. A count of 2
                // records the playback and then plays, and a playback is recorded only when
                // starting, not when stopping.
                val audioPlayLimit = (questionDetailFragment.playLimit.value as Number).toInt()
                if (audioPlayLimit <= audioPlaybackCount) {
                    questionDetailFragment.openSubscriptionFlow(param, tag)
                } else {
                    if (isPlaying) {
                        questionDetailFragment.audioPlayer().stop()
                    } else {
                        questionDetailFragment.audioPlayer().recordPlayback(answer.id)
                        questionDetailFragment.audioPlayer().play(position, audioUrl)
                    }
                }
            }
            AudioPlayability.Unplayable -> {
                questionDetailFragment.openSubscriptionFlow(param, tag)
            }
        }
    }
}
