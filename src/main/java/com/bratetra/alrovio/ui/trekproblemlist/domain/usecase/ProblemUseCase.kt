package com.bratetra.alrovio.ui.trekproblemlist.domain.usecase

import android.content.Context
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.domain.repository.ProblemRepository
import rx.Completable

/**
 * Use case of the Trek problem screens (list and detail): problem pages through a first-page cache,
 * the user, the recorded answer audio and the answer post.
 */
interface ProblemUseCase {
    fun getProblems(status: ProblemRepository.ProblemStatus, _callback: CallBack?, shouldRefresh: Boolean = false, page: Long = 1L): Completable
    fun getUser(): UserPrefEntity
    suspend fun reset()
    suspend fun postProblem(context: Context, problemParams: ProblemParams, problemId: Long)
    suspend fun addAudio(path: String)
    suspend fun deleteAudio(): Boolean
    fun createAudioData(audioId: Long?, audioUrl: String?): AudioEntity

    /**
     * Receives loading start, the loaded problems with whether they came from a refresh, and the
     * unanswered count.
     */
    interface CallBack {
        fun problemStartLoading()
        fun problemHasLoaded(problems: ProblemListResponseEntity, isRefreshed: Boolean)
        fun problemUnansweredCount(count: Long)
    }
}
