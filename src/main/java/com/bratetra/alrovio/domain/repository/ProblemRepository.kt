/*
 * Declares problem-list operations: a page of problems filtered by status, one problem and the
 * unanswered count as RxJava Observables, plus suspend functions for resetting, posting a problem
 * and adding or deleting audio. ProblemStatus converts between string status codes and enum
 * values.
 */
package com.bratetra.alrovio.domain.repository

import android.content.Context
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.entity.ProblemResponseEntity
import com.bratetra.alrovio.data.entity.ProblemsUnansweredCountResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import rx.Observable
import java.net.MalformedURLException

interface ProblemRepository {
    /**
     * ERROR marks an invalid value and has no code, so it is the fallback of from and the null
     * case of to.
     */
    enum class ProblemStatus {
        // 全て
        ALL,

        // 未回答
        UNANSWERED,

        // 添削済
        CORRECTED,

        // 回答済
        ANSWERED,

        // 無効値
        ERROR;

        companion object {
            /** Maps a status code to its status; unknown codes give ERROR. */
            @JvmStatic
            fun from(code: String): ProblemStatus {
                // Matching is exact and case-sensitive, so "Answered" gives ERROR.
                return when (code) {
                    "all" -> ALL
                    "unanswered" -> UNANSWERED
                    "answered" -> ANSWERED
                    "corrected" -> CORRECTED
                    else -> ERROR
                }

            }

            /** Maps a status to its code; ERROR has none. */
            @JvmStatic
            fun to(code: ProblemStatus): String? {
                // For the four real statuses this inverts from, e.g. to(from("corrected")) is
                // "corrected"; an unknown code round-trips to null.
                return when (code) {
                    ALL -> "all"
                    UNANSWERED -> "unanswered"
                    ANSWERED -> "answered"
                    CORRECTED -> "corrected"
                    else -> null
                }
            }
        }
    }

    fun getProblems(page: Long, status: ProblemStatus): Observable<ProblemListResponseEntity>

    fun getProblem(id: Long): Observable<ProblemResponseEntity>

    fun getProblemsUnansweredCount(): Observable<ProblemsUnansweredCountResponseEntity>

    suspend fun reset()

    suspend fun postProblem(context: Context, problemParams: ProblemParams, problemId: Long, userId: Long)

    suspend fun addAudio(path: String)

    suspend fun deleteAudio(): Boolean

    @Throws(MalformedURLException::class)
    fun createAudioData(audio: AudioEntity): AudioEntity
}
