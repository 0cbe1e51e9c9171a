/*
 * Declares the problem operations a caller needs. It loads a page of problems filtered by status
 * as a Completable, with loading start, results and the unanswered count pushed through CallBack.
 * It also reads the user, clears data, posts a problem, and adds, builds or deletes audio.
 */
package com.bratetra.alrovio.domain.usecase

import android.content.Context

import com.bratetra.alrovio.data.entity.param.ProblemParams
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.ProblemsResponse
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.repository.ProblemRepository

import rx.Completable
import rx.Observable

interface ProblemUseCase {
    /**
     * By default this asks for page 1 without a refresh, and the callback may be null.
     */
    fun getProblems(status: ProblemRepository.ProblemStatus, _callback: CallBack?, shouldRefresh: Boolean = false, page: Long = 1L): Completable
    fun getUser(): User
    fun clearAll(close: Boolean)
    fun postProblem(context: Context, problemParams: ProblemParams, problemId: Long)
    interface CallBack {
        fun problemStartLoading()
        fun problemHasLoaded(problems: ProblemsResponse, isRefreshed: Boolean)
        fun problemUnansweredCount(count: Long)
    }

    fun addAudio(path: String)
    fun createAudioData(audioId: Long?, audioUrl: String?): Audio
    fun deleteAudio(): Observable<Boolean>
}
