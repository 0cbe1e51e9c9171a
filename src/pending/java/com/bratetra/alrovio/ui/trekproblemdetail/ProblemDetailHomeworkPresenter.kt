/*
 * Declares what a problem-detail homework view asks of its presenter: attaching and detaching the
 * view, controlling audio playback and releasing the player, and reading the current user.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity

interface ProblemDetailHomeworkPresenter {
  fun init()
  fun attachView(view: ProblemDetailHomeworkView)
  fun detachView()
  fun setAudioPlayingEvent(problem: ProblemEntity)
  fun playAudio(audioId: Long?, audioUrl: String?)
  fun stopAudio()
  fun releasePlayer()
  fun getUser(): UserPrefEntity
}
