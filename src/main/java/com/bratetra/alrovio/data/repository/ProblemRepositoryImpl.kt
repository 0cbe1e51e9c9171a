/*
 * Keeps one cached audio attachment in AudioCachePref and passes problem requests through to the
 * API client. addAudio, deleteAudio and reset change the cached audio inside withAsync.
 * postProblem reads that audio back, so audio recorded before posting is attached to the params
 * handed to ProblemPostWorker. Problem fetches return the API client's Observables unchanged.
 */
package com.bratetra.alrovio.data.repository

import android.content.Context
import android.text.TextUtils

import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactoryImpl
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.entity.ProblemResponseEntity
import com.bratetra.alrovio.data.entity.ProblemsUnansweredCountResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.preference.AudioCachePref
import com.bratetra.alrovio.data.worker.problempost.ProblemPostWorker
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import com.bratetra.alrovio.util.extension.withAsync

import java.net.MalformedURLException

import rx.Observable

/**
 * Implementation of [ProblemRepository] interface.
 */
class ProblemRepositoryImpl : ProblemRepository {

    val TAG = "ProblemRepositoryImpl"
    val audioDataSourceFactory: AudioDataSourceFactory = AudioDataSourceFactoryImpl()

    /**
     * Only the url of the cached audio is replaced; its other fields stay as getAudio returned
     * them, so a previously set isDeleted flag is kept.
     */
    override suspend fun addAudio(path: String) = withAsync {
        val pref = AudioCachePref
        val audio = pref.getAudio()
        audio.url = path
        pref.putAudio(audio)
    }

    override suspend fun postProblem(context: Context, problemParams: ProblemParams, problemId: Long, userId: Long) {
        withAsync {
            val pref = AudioCachePref
            val audio = pref.getAudio()
            // Audio is attached only when the cache is not empty; otherwise problemParams.audio is
            // left as the caller set it. Only the url is carried over, and the other AudioEntity
            // fields are passed as null.
            if (!pref.isEmpty()) {
                problemParams.audio = AudioEntity(null, audio.url, null)
            }

            // The worker is started after the audio is attached, so it receives the updated
            // params.
            ProblemPostWorker.startPostProblem(problemParams, problemId, userId)
        }
    }

    @Throws(MalformedURLException::class)
    override fun createAudioData(audio: AudioEntity): AudioEntity {
        // A url containing "http" counts as remote and is resolved through the data source
        // factory. An empty, null or local path is returned as the same entity, for example
        // "/sdcard/a.m4a".
        if (!TextUtils.isEmpty(audio.url) && (audio.url!!.contains("http") || audio.url!!.contains("https"))) {
            return audioDataSourceFactory.createAudioDataSource(audio).get()
        }
        return audio
    }

    override suspend fun deleteAudio() = withAsync {
        val audio = AudioCachePref.getAudio()
        // Remote audio is kept but flagged as deleted, while a local path is dropped by nulling
        // the url. A null url takes the else branch.
        when {
            audio.url?.contains("http") ?: false -> {
                audio.isDeleted = true
            }
            else -> {
                audio.url = null
            }
        }
        AudioCachePref.putAudio(audio)
        // Reports true once the change has been saved.
        true
    }

    override fun getProblem(id: Long): Observable<ProblemResponseEntity> = UserModel.getApiClient().getProblem(id)

    override fun getProblems(page: Long, status: ProblemStatus): Observable<ProblemListResponseEntity> =
        if (status == ProblemStatus.ALL) {
            UserModel.getApiClient().getProblems(page, null)
        } else {
            UserModel.getApiClient().getProblems(page, ProblemStatus.to(status))
        }

    override fun getProblemsUnansweredCount(): Observable<ProblemsUnansweredCountResponseEntity> =
        UserModel.getApiClient().getProblemsUnansweredCount()

    override suspend fun reset() = withAsync {
        AudioCachePref.reset()
    }
}
