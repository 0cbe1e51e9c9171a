/*
 * Implements the problem-detail repository over an API client, using the constructor's apiClient
 * when set and otherwise UserModel.getApiClient(). Reads and writes return RxJava 1 Observables
 * subscribed on the io scheduler, and several chain a write with a refetch of the question so
 * callers get the updated QuestionEntity. Posting an answer hands the upload to a background
 * worker and then emits a locally built DummyAnswer for display. Image and audio paths saved
 * through the setter methods live in instance fields and are read when a non-sticker answer is
 * enqueued, so they must be saved before createAnswer is called.
 */
package com.bratetra.alrovio.data.repository

import android.text.TextUtils
import app.answer.AnswerType
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.data.worker.stickerpost.StickerPostWorker
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import java.net.MalformedURLException
import org.joda.time.DateTime
import retrofit.client.Response
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * apiClient is a mutable nullable var resolved again in every method, so assigning it later
 * changes the client used by calls made after that.
 */
class ProblemDetailRepositoryImpl(
    var apiClient: ApiClient? = null,
    val audioDataSourceFactory: AudioDataSourceFactory
) : ProblemDetailRepository {
    /**
     * Set by saveAudioFilePath and cleared by deleteAudioFile; the delete methods only null these
     * fields and touch no file in this class.
     */
    private var audioFilePath: String? = null
    private var imageFilePath: String? = null

    override fun getProblemById(id: Long): Observable<ProblemEntity> {
        val api = apiClient ?: UserModel.getApiClient()
        // Callers receive only the problem field of the response, not the wrapper.
        return api.getProblem(id)
            .subscribeOn(Schedulers.io())
            .map { it.problem }
    }

    override fun getQuestionById(id: Long): Observable<QuestionEntity> {
        val api = apiClient ?: UserModel.getApiClient()
        return api.getQuestion(id)
            .subscribeOn(Schedulers.io())
            .map { it.question }
    }

    @Throws(MalformedURLException::class)
    override fun getAudio(audio: AudioEntity): AudioEntity {
        // Only a non-empty url containing "http" is routed through the data source factory; a null
        // or empty url or a local path such as "/sdcard/a.m4a" returns the same entity unchanged.
        // The check matches anywhere in the string, so a path with "http" in a folder name also
        // goes to the factory.
        if (!TextUtils.isEmpty(audio.url) && (audio.url!!.contains("http") || audio.url!!.contains("https"))) {
            return audioDataSourceFactory.createAudioDataSource(audio).get()
        }

        return audio
    }

    override fun saveImageFilePath(it: String) {
        imageFilePath = it
    }

    override fun saveAudioFilePath(it: String) {
        audioFilePath = it
    }

    override fun imageFilePath(): String? {
        return imageFilePath
    }

    override fun audioFilePath(): String? {
        return audioFilePath
    }

    override fun deleteImageFile() {
        imageFilePath = null
    }

    override fun deleteAudioFile() {
        audioFilePath = null
    }

    override fun resetEditedAnswerPosition() {
        // Delegates to PreferencesManager; this class keeps no edit position of its own.
        PreferencesManager.setEditedAnswerPositionToDefault()
    }

    /**
     * The worker is started when this method is called, before anyone subscribes; the returned
     * Observable only builds the local answer, and it does so again for each subscriber.
     */
    override fun createAnswer(answer: AnswerParams, homeworkId: Long, type: String, languageId: Long?): Observable<DummyAnswer> {
        // sticker
        if (answer.answer.stamp_id != null) {
            // Sticker posts receive only the params and homeworkId, so any saved image or audio
            // path is not sent on this branch.
            StickerPostWorker.startPostSticker(answer, homeworkId)
        } else {
            val answerParams = AnswerParamsEntity(
                AnswerParamsEntity.AnswerForPost(
                    answer.answer.content,
                    answer.answer.quick,
                    answer.answer.stamp_id
                )
            )
            // Passes the image and audio paths as they stand at call time, either of which may be
            // null.
            AnswerWorker.enqueue(
                AnswerType.POST,
                UserPref.getUser().id,
                homeworkId,
                0L,
                answerParams,
                imageFilePath,
                audioFilePath
            )
        }
        // Emits a locally built answer carrying the logged-in user's info
        return Observable.create { sub: Subscriber<in DummyAnswer?> ->
            try {
                val createdAnswerEntity = AnswerEntity()
                answer.answer.content?.let { createdAnswerEntity.content = it }
                // Timestamp comes from the device clock as a DateTime string; updatedAt below
                // copies the same string, so both fields match.
                createdAnswerEntity.createdAt = DateTime.now().toString()
                // The local answer starts with id 0, no likes and no server image or audio ids;
                // only the urls from the params are shown.
                createdAnswerEntity.id = 0L
                createdAnswerEntity.liked = false
                createdAnswerEntity.likesCount = 0L
                createdAnswerEntity.imageId = null
                createdAnswerEntity.imageUrl = answer.image?.url
                createdAnswerEntity.audioId = null
                createdAnswerEntity.audioUrl = answer.audio?.url
                // Only a quick value of exactly 1 yields true; any other value, including null,
                // yields false.
                createdAnswerEntity.quick = answer.answer.quick == 1L
                createdAnswerEntity.stampId = answer.answer.stamp_id
                createdAnswerEntity.updatedAt = createdAnswerEntity.createdAt
                val answeredEntityUser = AnsweredUserEntity()
                // Null when UserModel has no country info, leaving countryId unset.
                answeredEntityUser.countryId = UserModel.getWellKnownCountryInfo()?.id?.toLong()
                answeredEntityUser.countryList = ArrayList()
                answeredEntityUser.id = UserPref.getUser().id
                answeredEntityUser.imageUrl = UserPref.getUser().imageUrl
                answeredEntityUser.name = UserPref.getUser().name
                answeredEntityUser.nativeLanguages = ArrayList()
                answeredEntityUser.studyLanguages = ArrayList()
                // Each + builds a new list with one more element; the list was set to empty just
                // above, so the !! cannot fail on the first pass.
                for (it in UserPref.getUser().nativeLanguageInfo) {
                    answeredEntityUser.nativeLanguages = answeredEntityUser.nativeLanguages!! + LanguageEntity().apply {
                        isNative = true
                        this.languageId = it.idAsLong
                        id = null
                        _destroy = 0
                        learningLevelId = 5
                    }
                }
                // Entries from ixbeVoInfo become the study languages, mirroring the
                // native-language loop apart from the isNative flag.
                for (it in UserPref.getUser().ixbeVoInfo) {
                    answeredEntityUser.studyLanguages = answeredEntityUser.studyLanguages!! + LanguageEntity().apply {
                        // Study languages are marked native = false, with learningLevelId 5,
                        // the same as native languages.
                        isNative = false
                        this.languageId = it.idAsLong
                        id = null
                        _destroy = 0
                        learningLevelId = 5
                    }
                }
                // Country entries carry only the country id, with a null record id and destroy set
                // to 0.
                for (it in UserPref.getUser().countryInfo) {
                    answeredEntityUser.countryList = answeredEntityUser.countryList!! + CountryEntity().apply {
                        id = null
                        destroy = 0
                        countryId = it.id.toLong()
                    }
                }
                createdAnswerEntity.answeredUser = answeredEntityUser
                // A null languageId throws here; the catch logs it and delivers it through onError
                // instead of emitting an answer.
                sub.onNext(DummyAnswer(createdAnswerEntity, homeworkId, type, languageId!!))
                sub.onCompleted()
            } catch (e: Exception) {
                Timber.e(e)
                sub.onError(e)
            }
        }
    }

    /**
     * Bundles the local answer with the homework id, type and language id that createAnswer
     * received.
     */
    data class DummyAnswer(val answer: AnswerEntity, val homeworkId: Long, val type: String, val languageId: Long)

    override fun saveLike(questionId: Long, answerId: Long): Observable<Response> {
        val api = apiClient ?: UserModel.getApiClient()
        /**
         * Sends an empty string as the third argument and returns the raw Response.
         */
        return api.like(questionId, answerId, "")
            .subscribeOn(Schedulers.io())
    }

    override fun choice(questionId: Long, choiceParams: ChoiceParams): Observable<QuestionEntity> {
        val api = apiClient ?: UserModel.getApiClient()

        // The selection result is discarded; the emitted value comes from a fresh getQuestionById
        // call, which schedules itself on io.
        return api.postSelection(choiceParams, questionId)
            .subscribeOn(Schedulers.io())
            .flatMap { getQuestionById(questionId) }

    }

    override fun selectCylaVan(answerId: Long, questionId: Long): Observable<QuestionEntity> {
        val api = apiClient ?: UserModel.getApiClient()

        // The feature patch must succeed before the question is refetched; an error in the patch
        // ends the chain without a refetch.
        return api.patchFeature(questionId, answerId, "")
            .flatMap { api.getQuestion(questionId) }
            .map { it.question }
            .subscribeOn(Schedulers.io())
    }

    override fun selectCylaVanAndClose(answerId: Long, questionId: Long): Observable<QuestionEntity> {
        val api = apiClient ?: UserModel.getApiClient()

        // Runs feature, then close, then refetch in sequence, each starting only after the
        // previous emits; a failure at any step skips the later ones.
        return api.patchFeature(questionId, answerId, "")
            .flatMap { api.patchClose(questionId, "") }
            .flatMap { api.getQuestion(questionId) }
            .map(ProblemDetailRepositoryImplSelectCylaVanAndCloseClosure3)
            .subscribeOn(Schedulers.io())
    }

    override fun createBookmark(param: BookMarkParams): Observable<BookMarkResponseEntity> {
        val api = apiClient ?: UserModel.getApiClient()
        // Returns the server's bookmark response unchanged, subscribed on io.
        return api.bookmark(param).subscribeOn(Schedulers.io())
    }

    override fun deleteBookmark(bookmarkId: Long): Observable<Response> {
        val api = apiClient ?: UserModel.getApiClient()
        // Deletes by bookmark id and returns the raw Response.
        return api.deleteBookmark(bookmarkId).subscribeOn(Schedulers.io())
    }
}
