/*
 * Serves the question detail screen's data through two API clients: Rx Observables from the older
 * client and suspend functions from the newer one. Most Rx methods subscribe on the io scheduler
 * and map each response into an entity through a separate closure object. Write operations such as
 * posting a selection or featuring an answer are chained into a fresh fetch of the question, so
 * callers get its updated state. Answer posting is handed to background workers, while the
 * returned Observable is built separately. Remote audio is resolved through a data source factory.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.text.TextUtils
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.ChoiceParamsEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.data.worker.stickerpost.StickerPostWorker
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.extension.await
import com.bratetra.alrovio.util.extension.ioContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit.client.Response
import rx.Observable
import rx.schedulers.Schedulers
import java.net.MalformedURLException
import com.bratetra.alrovio.data.network.ApiClient as NewApiClient

/**
 * Implementation class of [QuestionDetailRepository] that will be
 * used to perform operation on data for the "Question Detail" screen.
 */
@Deprecated("old")
class QuestionDetailRepositoryImpl(
        val apiClient: ApiClient,
        val newApiClient: NewApiClient,
        val audioDataSourceFactory: AudioDataSourceFactory
) : QuestionDetailRepository {
    /**
     * Emitted by createAnswer; it bundles the answer entity with the question id, type and
     * language id it was created for.
     */
    data class DummyAnswer(val answer: AnswerEntity, val questionId: Long, val type: String, val languageId: Long)

    /**
     * Paging rule: a null prevId loads the first page through getQuestion, and a non-null one
     * loads perPage answers after that id through getAnswers; both paths emit a QuestionEntity.
     */
    override fun getAnswers(questionId: Long, prevId: Long?, perPage: Int): Observable<QuestionEntity> {
        return if (prevId != null) {
            apiClient.getAnswers(questionId, prevId, perPage)
                    .subscribeOn(Schedulers.io())
                    .map(QuestionDetailRepositoryImplGetAnswersClosure1x1)
        } else {
            apiClient.getQuestion(questionId, perPage)
                    .subscribeOn(Schedulers.io())
                    .map(QuestionDetailRepositoryImplGetAnswersClosure2x1)
        }
    }

    override fun resetEditedAnswerPosition() {
        PreferencesManager.setEditedAnswerPositionToDefault()
    }

    override fun getQuestionById(id: Long): Observable<QuestionEntity> {
        // Requests the question with a page size of 1.
        return apiClient.getQuestion(id, 1)
                .subscribeOn(Schedulers.io())
                .map(QuestionDetailRepositoryImplGetQuestionByIdClosure)
    }

    override fun deleteBookmark(bookmarkId: Long): Observable<Response> {
        return apiClient.deleteBookmark(bookmarkId).subscribeOn(Schedulers.io())
    }

    override fun createBookmark(param: BookMarkParams): Observable<BookMarkResponseEntity> {
        return apiClient.bookmark(param).subscribeOn(Schedulers.io())
    }

    override fun choice(questionId: Long, choiceParams: ChoiceParams): Observable<QuestionEntity> {
        // The post's response is discarded; flatMap replaces it with a fresh getQuestionById call,
        // so subscribers get the question as it is after the selection.
        return apiClient.postSelection(choiceParams, questionId)
                .subscribeOn(Schedulers.io())
                .flatMap { getQuestionById(questionId) }
    }

    override fun getAnswer2(questionId: Long, answerId: Long): Observable<AnswerEntity> {
        return apiClient.getAnswer(questionId, answerId)
                .subscribeOn(Schedulers.io())
                .map(QuestionDetailRepositoryImplGetAnswer2Closure)
    }

    override fun selectCylaVan(answerId: Long, questionId: Long): Observable<QuestionEntity> {
        // The feature patch is sent with an empty string as its third argument, and the question
        // is then refetched with a page size of 1.
        return apiClient.patchFeature(questionId, answerId, "")
                .flatMap { apiClient.getQuestion(questionId, 1) }
                .map(QuestionDetailRepositoryImplSelectCylaVanClosure2)
    }

    override fun createAnswer(answer: AnswerParams, questionId: Long, type: String, languageId: Long?,
                              choicedKeyword: ChoicedKeywordEntity, isTutorialAnswer: Boolean, imageFilePath: String?,
                              audioFilePath: String?, videoFilePath: String?): Observable<DummyAnswer> {
        // Tutorial answers start no background work; only the Observable below is returned.
        if (!isTutorialAnswer) {
            // execute task to background (worker manager)
            if (answer.answer.stamp_id != null) {
                // A non-null stamp_id sends the whole params object to the sticker worker instead
                // of the answer worker.
                StickerPostWorker.startPostSticker(answer, questionId)
            } else {
                // Only content, quick and stamp_id are copied into the post entity; on this branch
                // stamp_id is always null.
                val entity = AnswerParamsEntity(AnswerParamsEntity.AnswerForPost(answer.answer.content,
                        answer.answer.quick, answer.answer.stamp_id))
                // The current user's id from UserPref goes with the optional image, audio and
                // video paths, any of which may be null.
                AnswerWorker.postAnswer(UserPref.getUser().id, questionId, entity, imageFilePath, audioFilePath, videoFilePath)
            }
        }

        // Built in both branches from the arguments alone, independent of whether a worker was
        // started.
        return Observable.create(QuestionDetailRepositoryImplCreateAnswerClosure(answer, choicedKeyword, questionId, type, languageId))
    }

    @Throws(MalformedURLException::class)
    override fun getAudio(audio: AudioEntity): AudioEntity {
        // A local var shadows the parameter so it can be swapped for the loaded entity.
        var audio = audio

        //We check if it is http or https in loading audio from server.
        if (!TextUtils.isEmpty(audio.url) && (audio.url!!.contains("http") || audio.url!!.contains("https"))) {
            audio = audioDataSourceFactory.createAudioDataSource(audio).get()
        }

        return audio
    }

    override suspend fun choice2(questionId: Long, choiceParams: ChoiceParamsEntity): Deferred<QuestionEntity> = coroutineScope {
        // coroutineScope waits for this child to finish, so the returned Deferred is already
        // completed, or the scope has thrown, by the time choice2 returns.
        async(ioContext) {
            // The selection must be posted before the question is fetched so the fetched question
            // includes it.
            newApiClient.postSelection(choiceParams, questionId).await()
            newApiClient.getQuestion(questionId).await().question
        }
    }

    override suspend fun getAnswer(questionId: Long, answerId: Long): AnswerEntity = coroutineScope {
        // Unwraps the answer from the response body.
        newApiClient.getAnswer(questionId, answerId).await().answer
    }

    override suspend fun getProfile(userId: Long): ProfileEntity = coroutineScope {
        // Unwraps the profile from the response body.
        newApiClient.getProfile(userId).await().profile
    }

}
