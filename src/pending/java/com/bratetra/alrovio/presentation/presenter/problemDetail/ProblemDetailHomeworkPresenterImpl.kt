/*
 * Presenter that connects a homework problem detail view to an audio player and a problem use
 * case. attachView must run first, because it stores the view and calls init, which loads the
 * current user and initializes the view. Play and pause clicks check whether the progress bar is
 * indeterminate: if it is, the player is released, and otherwise playback starts or stops.
 * playAudio hands the player callbacks that update the play button, speaker image, progress bar
 * and remaining time, and they set audioPlayingState, which setAudioPlayingEvent also replaces.
 */
package com.bratetra.alrovio.presentation.presenter.problemDetail

import android.widget.ProgressBar
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.data.entity.response.ProblemsResponse
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.usecase.ProblemUseCase
import com.bratetra.alrovio.domain.usecase.ProblemUseCaseImpl
import com.bratetra.alrovio.presentation.view.problemDetail.ProblemDetailHomeworkView
import com.bratetra.alrovio.util.AudioPlayer
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.enums.AudioPlayerState
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible

class ProblemDetailHomeworkPresenterImpl : ProblemUseCase.CallBack, ProblemDetailHomeworkPresenter, AudioPlayerState.OnAudioPlayerStateListener {
    /**
     * Set only in init, so getUser throws if it is called before attachView.
     */
    private lateinit var currentUser: User

    internal lateinit var view: ProblemDetailHomeworkView

    private val useCase: ProblemUseCase = ProblemUseCaseImpl()
    private val audioPlayer: AudioPlayer by lazy { AudioPlayer() }

    /**
     * Starts at 1 and grows by one per qualifying load in problemHasLoaded, for example 1 to 2
     * after the first one.
     */
    private var page = 1L
    /**
     * Internal so the runnable in the companion file can reset it to IDLE.
     */
    internal var audioPlayingState = AudioPlayerState.IDLE

    override fun attachView(view: ProblemDetailHomeworkView) {
        this.view = view
        init()
    }

    override fun detachView() {
        // The player is lazy, so destroying one that was never used creates it first; the view
        // reference is kept.
        audioPlayer.destroy()
    }

    override fun init() {
        this.currentUser = useCase.getUser()
        view.init()
    }

    override fun playAudio(audioId: Long?, audioUrl: String?) {
        val audioData = useCase.createAudioData(audioId, audioUrl)
        try {
            val progressBar: ProgressBar = view.progressBar
            // The first player callback sets the bar indeterminate, so a second tap during that
            // phase releases the player instead of starting it again.
            if (progressBar.isIndeterminate) {
                releasePlayer()
                return
            }

            val context = view.context
            // The same -10 is passed to stopAudio and releasePlayer, so all three calls must keep
            // matching values.
            audioPlayer.playAudio(context, -10, audioData, { mp ->
                view.progressBar.isIndeterminate = true
                view.buttonAudioPlay.isSelected = true
                view.speakerImage.gone()
            }, { mp, progressMax ->
                view.progressBar.isIndeterminate = false
                // Progress values from the later callbacks are drawn against this max.
                view.progressBar.max = progressMax

                view.buttonAudioPlay.isSelected = true
                view.speakerImage.gone()
                audioPlayingState = AudioPlayerState.PLAYING
            }, ProblemDetailHomeworkPresenterImplPlayAudioClosure3(this),
                    ProblemDetailHomeworkPresenterImplPlayAudioClosure4, {
                view.buttonAudioPlay.isSelected = false
                view.speakerImage.gone()
            }, { progress, currentTime ->
                view.progressBar.progress = progress
                view.remainTime.text = currentTime
            }, { progress, currentTime ->
                view.progressBar.progress = progress
                view.remainTime.text = currentTime
            })
        } catch (e: Exception) {
            // Failures from view access or the player are logged and reported, not rethrown, and
            // the UI is left as it was.
            e.printStackTrace()
            CrashLogger.getInstance().send(e)
        }
    }

    override fun stopAudio() {
        audioPlayer.stopAudio(-10, {
            view.buttonAudioPlay.isSelected = false
            view.speakerImage.visible()
        }, {
            view.buttonAudioPlay.isSelected = false
            view.speakerImage.visible()
        })
    }

    override fun releasePlayer() {
        audioPlayer.releasePlayer(-10)
        view.progressBar.progress = 0
        view.progressBar.isIndeterminate = false
        view.buttonAudioPlay.isSelected = false
        view.speakerImage.visible()
        // Resets every indicator that playback touched, so the next play starts from a clean view.
        view.remainTime.text = "0:00"
        audioPlayingState = AudioPlayerState.IDLE
    }

    override fun setAudioPlayingEvent(problem: Problem?) {
        // The current state chooses the transition and returns the next one; a null problem passes
        // a null id and a null url.
        this.audioPlayingState = audioPlayingState.ctrlAudioPlayingEvent(this, problem?.audio_id, problem?.audio_url)
    }

    override fun onClickPlayButton(audioId: Long?, audioUrl: String?) {
        val progressBar: ProgressBar = view.progressBar
        if (progressBar.isIndeterminate) {
            releasePlayer()
            return
        }
        playAudio(audioId, audioUrl)
    }

    override fun onClickPauseButton() {
        val progressBar: ProgressBar = view.progressBar
        if (progressBar.isIndeterminate) {
            releasePlayer()
            return
        }
        stopAudio()
    }

    // ProblemUseCase.CallBack
    override fun problemStartLoading() {
    }

    override fun problemHasLoaded(problems: ProblemsResponse, isRefreshed: Boolean) {
        // Refresh loads and loads with no themes leave page unchanged.
        if (!isRefreshed && !problems.problemThemes.isEmpty()) {
            page++
        }
    }

    override fun problemUnansweredCount(count: Long) {
        // Not used in this context
        // Required because of interface CallBack
    }

    override fun getUser(): User {
        return currentUser
    }

    companion object {
        val TAG: String = ProblemDetailHomeworkPresenterImpl::class.java.simpleName
    }
}
