/*
 * Posts a new answer or edits an existing one in the background, then reports the outcome to the
 * app. The companion's enqueue writes the answer params to a JSON file and queues one unique
 * request. doWork reads its inputs lazily, sets up the DispatchHolder and API client, and branches
 * by answer type to postAnswer or patchAnswer. Both paths upload attachments through the inherited
 * calls before sending the answer, and patchAnswer deletes old ones first. Every outcome goes
 * through vibrate2, an EventBus event, startWorker and a toast, and returns success or failure but
 * never retry.
 */
package com.bratetra.alrovio.data.worker.answer

import com.bratetra.alrovio.di.component.gson
import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.analytics.HakariEventLogs
import app.answer.AnswerPrefsSupplier
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.AppController
import app.answer.AnswerType
import api.ApiService
import retrofit2.await
import app.util3.CommonUtils
import com.google.gson.Gson
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.PostAnswerResponseEntity
import com.bratetra.alrovio.data.preference.ReviewDescriptionPref
import com.bratetra.alrovio.data.worker.attachment.AttachmentWorker
import injection.ComponentHolder
import events.AnswerEditEvent
import events.AnswerPostFailedEvent
import events.AnswerPostedEvent
import app.util.AbstractAppHelper
import logging.Logger
import app.media2.DispatchHolder
import org.greenrobot.eventbus.EventBus
import logging.ErrorReporter
import tracking.Analytics
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * notificationSender and apiClient are lateinit and are set only in doWork, so calling postAnswer,
 * patchAnswer or the on* callbacks before doWork throws UninitializedPropertyAccessException.
 */
class AnswerWorker(appContext: Context, workerParams: WorkerParameters) :
    AttachmentWorker(appContext, workerParams) {
    /**
     * Each input is read through AnswerPrefsSupplier by its kind for the key the enqueue below
     * writes. The names follow the places they are passed to: questionId is the user id that the
     * attachment calls take, languageId the question's id, answerDurationMillis the answer's id,
     * answerSizeLimit, attachmentTimeout and retryCount the image, audio and video ids to delete,
     * filePath, answerText and answerTag the image, audio and video paths, reviewThreshold the
     * question owner's id and isReviewEnabled whether the answerer is a native speaker.
     */
    private val answerType by lazy { AnswerPrefsSupplier(this, 5).invoke() as AnswerType }
    /** The file that holds the answer's params; deleted when the work ends. */
    val tempFile: Lazy<File?> = lazy { AnswerPrefsSupplier(this, 10).invoke() as File? }
    /**
     * Each supplier here runs only on first read, so an input a path never touches is never
     * fetched; for example, the POST path never reads answerDurationMillis, answerSizeLimit,
     * attachmentTimeout or retryCount.
     */
    private val answerParams by lazy { AnswerPrefsSupplier(this, 11).invoke() as AnswerParamsEntity }
    private val questionId by lazy { AnswerPrefsSupplier(this, 12).invoke() as Long }
    private val languageId by lazy { AnswerPrefsSupplier(this, 13).invoke() as Long }
    private val answerDurationMillis by lazy { AnswerPrefsSupplier(this, 0).invoke() as Long }
    private val answerSizeLimit by lazy { AnswerPrefsSupplier(this, 1).invoke() as Long }
    private val attachmentTimeout by lazy { AnswerPrefsSupplier(this, 2).invoke() as Long }
    private val retryCount by lazy { AnswerPrefsSupplier(this, 3).invoke() as Long }
    private val filePath by lazy { AnswerPrefsSupplier(this, 4).invoke() as String }
    private val answerText by lazy { AnswerPrefsSupplier(this, 6).invoke() as String }
    private val answerTag by lazy { AnswerPrefsSupplier(this, 7).invoke() as String }
    private val reviewThreshold by lazy { AnswerPrefsSupplier(this, 8).invoke() as Long }
    private val isReviewEnabled by lazy { AnswerPrefsSupplier(this, 9).invoke() as Boolean }
    lateinit var notificationSender: DispatchHolder
    internal lateinit var apiClient: ApiService

    override suspend fun doWork(): Result {
        val component = ComponentHolder.component()
        CommonUtils.checkComponentNotNull(component.gson)
        // Built before the try, so every success and failure callback finds it already set.
        notificationSender = DispatchHolder(8, false)
        apiClient = CommonUtils.checkComponentNotNull(component.newApiClient)
        notificationSender.showNotification(applicationContext)
        return try {
            // Because this when is an expression with no else branch, it must cover every
            // AnswerType value, so a new value needs its own branch here.
            when (answerType) {
                AnswerType.POST -> postAnswer(
                    api = apiClient,
                    answerParams = answerParams,
                    questionId = questionId,
                    languageId = languageId,
                    filePath = filePath,
                    answerText = answerText,
                    answerTag = answerTag
                )
                AnswerType.PATCH -> patchAnswer(
                    api = apiClient,
                    answerParams = answerParams,
                    questionId = questionId,
                    languageId = languageId,
                    answerDurationMillis = answerDurationMillis,
                    answerSizeLimit = answerSizeLimit,
                    attachmentTimeout = attachmentTimeout,
                    retryCount = retryCount,
                    filePath = filePath,
                    answerText = answerText,
                    answerTag = answerTag
                )
            }
        } finally {
            // Reading value runs the supplier if no earlier step did, so the file is still looked
            // up and removed when the work failed before loading its params; a null result skips
            // the delete.
            tempFile.value?.delete()
        }
    }

    suspend fun postAnswer(
        api: ApiService,
        answerParams: AnswerParamsEntity,
        questionId: Long,
        languageId: Long,
        filePath: String,
        answerText: String,
        answerTag: String
    ): Result {
        return try {
            uploadAttachments(api, questionId, answerParams, filePath, answerText, answerTag)
            // Only the post call is bounded, to 60000 ms (60 s); uploadAttachments before it runs
            // without this limit.
            val response = withTimeout(60000L) {
                api.postAnswer(answerParams, languageId).await()
            }
            onPostSuccess(languageId, response)
            Result.success()
        } catch (cause: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException, so this catch must stay
            // above the next one, or a timeout would end without being passed to ErrorReporter.
            Logger.e(cause)
            ErrorReporter.report(cause)
            onPostFailure(cause)
            Result.failure()
        } catch (cause: CancellationException) {
            // Other cancellations still post the failure event and toast through onPostFailure,
            // but they are not sent to ErrorReporter.
            onPostFailure(cause)
            Result.failure()
        } catch (throwable: Throwable) {
            // Any other error, including one thrown by uploadAttachments before the post is sent,
            // ends the same way as a timeout.
            Logger.e(throwable)
            ErrorReporter.report(throwable)
            onPostFailure(throwable)
            Result.failure()
        }
    }

    suspend fun patchAnswer(
        api: ApiService,
        answerParams: AnswerParamsEntity,
        questionId: Long,
        languageId: Long,
        answerDurationMillis: Long,
        answerSizeLimit: Long,
        attachmentTimeout: Long,
        retryCount: Long,
        filePath: String,
        answerText: String,
        answerTag: String
    ): Result {
        return try {
            // Deletions run before uploads, and updateAnswer is sent only after both finish; an
            // error in either step skips the update and lands in the Throwable catch.
            deleteAttachments(api, questionId, answerParams, answerSizeLimit, attachmentTimeout, retryCount)
            uploadAttachments(api, questionId, answerParams, filePath, answerText, answerTag)
            // Unlike the post call, this one has no withTimeout bound, and its response is not
            // used.
            api.updateAnswer(languageId, answerDurationMillis, answerParams).await()
            onEditSuccess()
            Result.success()
        } catch (cause: CancellationException) {
            // A cancellation returns failure with no event, toast or startWorker, so
            // AnswerEditEvent listeners hear nothing in this case.
            Result.failure()
        } catch (throwable: Throwable) {
            Logger.e(throwable)
            ErrorReporter.report(throwable)
            // Follows the same order as onPostFailure, but posts an AnswerEditEvent with success
            // false and shows a patch-specific toast; a failed edit tracks no analytics.
            notificationSender.vibrate2()
            val editEvent = AnswerEditEvent().apply {
                success = false
            }
            EventBus.getDefault().post(editEvent)
            notificationSender.startWorker()
            AbstractAppHelper.showToastResId(R.string.error_answer_failToPatch_message, applicationContext)
            // Forget the position of the answer that was being edited
            val editor = AppController.instance
                .getSharedPreferences("PreferenceEditedAnswer", Context.MODE_PRIVATE)
                .edit()
            // -1 marks that no position is held; apply writes asynchronously, so the worker does
            // not wait for the write.
            editor.putInt("editedAnswerPosition", -1)
            editor.apply()
            Result.failure()
        }
    }

    /**
     * Shared by all three post failure catches. The first analytics event carries the throwable's
     * message, which can be null, and the second carries this worker's filePath input rather than
     * a parameter.
     */
    fun onPostFailure(e: Throwable) {
        notificationSender.vibrate2()
        val answerFailEvent = AnswerPostFailedEvent()
        EventBus.getDefault().post(answerFailEvent)
        notificationSender.startWorker()
        AbstractAppHelper.showToastResId(R.string.error_answer_failToPost_message, applicationContext)
        Analytics.track(HakariEventLogs(HakariEventLogs.Params("answer_request_error", e.message)))
        Analytics.track(HakariEventLogs(HakariEventLogs.Params("answer_request_error_file", filePath)))
        Logger.e(e)
    }

    /**
     * languageId comes from the caller, while questionId, reviewThreshold and isReviewEnabled are
     * read from this worker's lazy inputs. When needReviewDialog returns true for them,
     * remainAnswerCount drops by one, for example from 3 to 2; otherwise it is left alone.
     */
    fun onPostSuccess(languageId: Long, responseEntity: PostAnswerResponseEntity) {
        notificationSender.vibrate2()
        with(ReviewDescriptionPref) {
            if (needReviewDialog(questionId, reviewThreshold, isReviewEnabled)) {
                remainAnswerCount--
            }
        }
        // Listeners receive the answer object from the server response together with the
        // languageId passed in.
        EventBus.getDefault().post(AnswerPostedEvent(languageId, responseEntity.answer))
        notificationSender.startWorker()
        AbstractAppHelper.showToastResId(R.string.flash_messages_answers_create, applicationContext)
        Analytics.track(HakariEventLogs(HakariEventLogs.Params("post_answer_success", null)))
    }

    /**
     * Mirrors the patch failure path with success set to true; unlike onPostSuccess, it tracks no
     * analytics and leaves the prefs untouched.
     */
    fun onEditSuccess() {
        notificationSender.vibrate2()
        EventBus.getDefault().post(AnswerEditEvent().apply { success = true })
        notificationSender.startWorker()
        AbstractAppHelper.showToastResId(R.string.flash_messages_answers_edit, applicationContext)
    }

    companion object {
        /**
         * Queues the answer work under the unique name "AnswerWorker" (a newer one replaces a
         * pending one). The params go into a file under files/answer_worker, emptied first, and
         * only its path goes into the input; absent deleted ids are sent as 0.
         */
        fun enqueue(
            answerType: AnswerType,
            userId: Long,
            questionId: Long,
            answerId: Long,
            answerParamsEntity: AnswerParamsEntity,
            imageFilePath: String? = null,
            audioFilePath: String? = null,
            videoFilePath: String? = null,
            deletedImageId: Long? = null,
            deletedAudio: Long? = null,
            deletedVideo: Long? = null,
            questionUserId: Long? = 0L,
            isNativeSpeaker: Boolean = false
        ) {
            // The folder lives in app-private internal storage, so the worker can read it back by
            // absolute path.
            val directory = File(AppController.instance.filesDir, "answer_worker")
            directory.mkdirs()
            // Every file in the folder is removed before writing, so only the newest params file
            // remains, which matches REPLACE keeping only the newest request.
            directory.listFiles()?.forEach { it.delete() }
            val paramFile = File(directory, "params_" + System.currentTimeMillis() + ".json")
            // WorkManager caps the size of Data, so the Gson JSON of the entity is kept in this
            // file rather than in the input.
            paramFile.writeText(AbstractAppHelper.gson.toJson(answerParamsEntity))
            // type stores the enum ordinal, so the meaning of a queued request depends on the
            // order of AnswerType's constants. Null paths are stored as null entries, and
            // questionUserId is passed through as given, 0 unless the caller sets it.
            val inputData = workDataOf(
                "type" to answerType.ordinal,
                "param_file" to paramFile.absolutePath,
                "image_file_path" to imageFilePath,
                "audio_file_path" to audioFilePath,
                "video_file_path" to videoFilePath,
                "userId" to userId,
                "question_id" to questionId,
                "answer_id" to answerId,
                "deleted_image_id" to (deletedImageId ?: 0L),
                "deleted_audio" to (deletedAudio ?: 0L),
                "deleted_video" to (deletedVideo ?: 0L),
                "owner_user_id" to questionUserId,
                "is_native" to isNativeSpeaker
            )
            // No constraints are set on the builder, so the request is eligible to run as soon as
            // WorkManager schedules it.
            val request = OneTimeWorkRequest.Builder(AnswerWorker::class.java).setInputData(inputData).build()
            // REPLACE cancels any unfinished request under this name, including one already
            // running, before queuing the new one.
            WorkManager.getInstance(AppController.instance)
                .enqueueUniqueWork("AnswerWorker", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
