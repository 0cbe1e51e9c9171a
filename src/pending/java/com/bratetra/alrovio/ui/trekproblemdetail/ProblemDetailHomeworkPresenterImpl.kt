/*
 * Presenter for a problem-detail screen that plays one audio clip and mirrors playback in the
 * view's progress bar, play button, speaker image and remaining-time label. attachView must run
 * first, because it sets the view and loads the current user. The progress bar's indeterminate
 * flag doubles as playback state: it is set when playback starts and cleared once the clip is
 * prepared. While it is set, the play and pause handlers release the player instead of playing or
 * pausing. audioPlayingState moves between IDLE and PLAYING through the player callbacks and
 * setAudioPlayingEvent.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.trekproblemlist.domain.usecase.ProblemUseCase
import com.bratetra.alrovio.ui.trekproblemlist.domain.usecase.ProblemUseCaseImpl
import com.bratetra.alrovio.util.AudioPlayer
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.enums.AudioPlayerState
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible

import timber.log.Timber

class ProblemDetailHomeworkPresenterImpl : ProblemDetailHomeworkPresenter, ProblemUseCase.CallBack, AudioPlayerState.OnAudioPlayerStateListener {
	/**
	 * Set only in attachView; any view-touching method called earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var view: ProblemDetailHomeworkView
	private lateinit var currentUser: UserPrefEntity
	private val useCase: ProblemUseCase = ProblemUseCaseImpl()
	/**
	 * Starts at 1 and only grows, in problemHasLoaded.
	 */
	private var page: Long = 1
	private var audioPlayingState: AudioPlayerState = AudioPlayerState.IDLE
	/**
	 * Created on first use, so detachView creates and then destroys a player if no audio was ever
	 * played.
	 */
	private val audioPlayer: AudioPlayer by lazy { AudioPlayer() }


	override fun attachView(view: ProblemDetailHomeworkView) {
		this.view = view
		init()
	}

	override fun init() {
		currentUser = useCase.getUser()
		view.init()
	}

	override fun detachView() {
		audioPlayer.destroy()
	}

	override fun getUser(): UserPrefEntity = currentUser

	override fun playAudio(audioId: Long?, audioUrl: String?) {
		Timber.d("playAudio(audioId: $audioId, audioUrl: $audioUrl)")
		val entity = useCase.createAudioData(audioId, audioUrl)
		try {
			// Indeterminate means onStart ran but onPrepared has not, so a second request cancels
			// loading instead of starting another clip.
			if (view.progressBar.isIndeterminate) {
				releasePlayer()
				return
			}

			val context = view.context
			// The same -10 is passed to stopAudio and releasePlayer, so all three calls address
			// the same player entry.
			audioPlayer.playAudio(context, -10, entity,
					onStart = {
						view.progressBar.isIndeterminate = true
						view.buttonAudioPlay.isSelected = true
						gone(view.speakerImage)
					},
					onPrepared = { _, max ->
						view.progressBar.isIndeterminate = false
						view.progressBar.max = max
						view.buttonAudioPlay.isSelected = true
						gone(view.speakerImage)
						audioPlayingState = AudioPlayerState.PLAYING
					},
					onCompletion = {
						view.progressBar.progress = view.progressBar.max
						view.progressBar.postDelayed({
							// Runs 500 ms after completion, so the full bar stays visible briefly
							// before resetting to idle.
							view.progressBar.progress = 0
							view.buttonAudioPlay.isSelected = false
							visible(view.speakerImage)
							audioPlayingState = AudioPlayerState.IDLE
						}, 500)
					},
					onError = { },
					onRelease = {
						view.buttonAudioPlay.isSelected = false
						gone(view.speakerImage)
					},
					onUpdatePosition = { progress, currentTime ->
						view.progressBar.progress = progress
						view.remainTime.text = currentTime
					},
					forceCompletion = { progress, currentTime ->
						view.progressBar.progress = progress
						view.remainTime.text = currentTime
					})
		} catch (e: Exception) {
			e.printStackTrace()
			CrashLogger.getInstance().send(e)
		}
	}

	override fun stopAudio() {
		Timber.d("stopAudio()")
		audioPlayer.stopAudio(-10,
				onPausing = {
					view.buttonAudioPlay.isSelected = false
					visible(view.speakerImage)
				},
				onForcePause = {
					view.buttonAudioPlay.isSelected = false
					visible(view.speakerImage)
				})
	}

	override fun releasePlayer() {
		// Resets every view element that playAudio's callbacks change, leaving the screen as if
		// nothing had played.
		audioPlayer.releasePlayer(-10)
		view.progressBar.progress = 0
		view.progressBar.isIndeterminate = false
		view.buttonAudioPlay.isSelected = false
		visible(view.speakerImage)
		view.remainTime.text = "0:00"
		audioPlayingState = AudioPlayerState.IDLE
	}

	override fun onClickPlayButton(audioId: Long?, audioUrl: String?) {
		Timber.d("onClickPlayButton()")
		if (view.progressBar.isIndeterminate)
			releasePlayer()
		else
			playAudio(audioId, audioUrl)
	}

	override fun onClickPauseButton() {
		Timber.d("onClickPauseButton()")
		if (view.progressBar.isIndeterminate)
			releasePlayer()
		else
			stopAudio()
	}

	override fun setAudioPlayingEvent(problem: ProblemEntity?) {
		// The state decides what to do and returns the next state, with this presenter passed as
		// the listener it calls back.
		audioPlayingState = audioPlayingState.ctrlAudioPlayingEvent(this, problem?.audioId, problem?.audioUrl)
	}


	/**
	 * ProblemUseCaseCallBack
	 */


	override fun problemStartLoading() {

	}

	override fun problemHasLoaded(problems: ProblemListResponseEntity, isRefreshed: Boolean) {
		// A refresh or an empty page leaves the counter as it is, so page 1 followed by a
		// non-refresh load with themes becomes 2.
		if (isRefreshed || problems.problemThemes.isEmpty()) return
		page++
	}

	override fun problemUnansweredCount(count: Long) {

	}


	/**
	 * Companion Object
	 */


	companion object {
		val TAG: String = ProblemDetailHomeworkPresenterImpl::class.java.simpleName
	}
}
