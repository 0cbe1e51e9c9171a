package com.bratetra.alrovio.data.worker.answer

import com.bratetra.alrovio.di.component.gson
import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import analytics.KeywordEvent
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
import context.ContextProvider
import events.AnswerEditEvent
import events.AnswerPostFailedEvent
import events.AnswerPostedEvent
import app.util.AbstractAppHelper
import logging.Logger
import app.media2.DispatchHolder
import org.greenrobot.eventbus.EventBus
import logging.ErrorReporter
import tracking.EventTracker
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class AnswerWorker(appContext: Context, workerParams: WorkerParameters) :
    AttachmentWorker(appContext, workerParams) {
    /**
     * If the key is missing, -1 is passed to AnswerType.of.
     */
    private val answerType by lazy { AnswerType.of(inputData.getInt(KEY_ANSWER_TYPE, -1)) }
    private val tempFile by lazy { inputData.getString(KEY_TEMP_FILE)?.let { File(it) } }
    private val answerParams by lazy {
        Gson().fromJson(
            inputData.getString(KEY_ANSWER_PARAMS),
            AnswerParamsEntity::class.java
        )
    }
    /**
     * Numeric inputs default to 0 and the review flag defaults to false when their keys are
     * absent.
     */
    private val questionId by lazy { inputData.getLong(KEY_QUESTION_ID, 0L) }
    private val languageId by lazy { inputData.getLong(KEY_LANGUAGE_ID, 0L) }
    private val answerDurationMillis by lazy { inputData.getLong(KEY_ANSWER_DURATION_MILLIS, 0L) }
    private val answerSizeLimit by lazy { inputData.getLong(KEY_ANSWER_SIZE_LIMIT, 0L) }
    private val attachmentTimeout by lazy { inputData.getLong(KEY_ATTACHMENT_TIMEOUT, 0L) }
    private val retryCount by lazy { inputData.getLong(KEY_RETRY_COUNT, 0L) }
    private val filePath by lazy { inputData.getString(KEY_FILE_PATH) }
    private val answerText by lazy { inputData.getString(KEY_ANSWER_TEXT) }
    private val answerTag by lazy { inputData.getString(KEY_ANSWER_TAG) }
    private val reviewThreshold by lazy { inputData.getLong(KEY_REVIEW_THRESHOLD, 0L) }
    private val isReviewEnabled by lazy { inputData.getBoolean(KEY_IS_REVIEW_ENABLED, false) }
    lateinit var notificationSender: DispatchHolder
    internal lateinit var apiClient: ApiService

    override suspend fun doWork(): Result {
        val component = ComponentHolder.component()
        CommonUtils.checkComponentNotNull(component.gson)
        // The sender must be assigned before the try block. postAnswer, patchAnswer and their
        // callbacks read this lateinit field and would throw if called without doWork.
        notificationSender = DispatchHolder(8, false)
        apiClient = CommonUtils.checkComponentNotNull(component.newApiClient)
        notificationSender.showNotification(applicationContext)
        return try {
            when (answerType) {
                AnswerType.Post -> postAnswer(
                    api = apiClient,
                    answerParams = answerParams,
                    questionId = questionId,
                    languageId = languageId,
                    filePath = filePath,
                    answerText = answerText,
                    answerTag = answerTag
                )
                AnswerType.Patch -> patchAnswer(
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
            // The temp file is removed on every outcome, including failure and cancellation, so it
            // never outlives the job.
            tempFile?.delete()
        }
    }

    /**
     * Attachments are uploaded first, then the answer is created. Every path ends in success or
     * failure and never asks WorkManager to retry.
     */
    suspend fun postAnswer(
        api: ApiService,
        answerParams: AnswerParamsEntity,
        questionId: Long,
        languageId: Long,
        filePath: String?,
        answerText: String?,
        answerTag: String?
    ): Result {
        return try {
            uploadAttachments(api, questionId, answerParams, filePath, answerText, answerTag)
            // The create call alone is capped at 60000 ms (60 s). The attachment upload before it
            // has no such limit here.
            val response = withTimeout(60000L) {
                api.createAnswer(languageId, answerParams).await()
            }
            onPostSuccess(languageId, response)
            Result.success()
        } catch (cause: TimeoutCancellationException) {
            Logger.e(cause)
            ErrorReporter.instance!!.report(cause)
            onPostFailure(cause)
            Result.Failure()
        } catch (cause: CancellationException) {
            onPostFailure(cause)
            Result.Failure()
        } catch (throwable: Throwable) {
            Logger.e(throwable)
            ErrorReporter.instance!!.report(throwable)
            onPostFailure(throwable)
            Result.Failure()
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
        filePath: String?,
        answerText: String?,
        answerTag: String?
    ): Result {
        return try {
            // Old attachments are deleted before new ones are uploaded. The answer is then
            // updated, so it ends up referencing only the fresh uploads.
            deleteAttachments(api, questionId, answerParams, answerSizeLimit, attachmentTimeout, retryCount)
            uploadAttachments(api, questionId, answerParams, filePath, answerText, answerTag)
            // The update has no timeout, unlike the create call in postAnswer.
            api.updateAnswer(languageId, answerDurationMillis, answerParams).await()
            onEditSuccess()
            Result.success()
        } catch (cause: CancellationException) {
            Result.Failure()
        } catch (throwable: Throwable) {
            Logger.e(throwable)
            ErrorReporter.instance!!.report(throwable)
            notificationSender.vibrate2()
            val editEvent = AnswerEditEvent().apply {
                success = false
            }
            EventBus.getDefault().post(editEvent)
            notificationSender.startWorker()
            AbstractAppHelper.showToastResId(R.string.error_answer_failToPatch_message, applicationContext)
            // Forget the position of the answer that was being edited
            val editor = ContextProvider.get()
                .getSharedPreferences("PreferenceEditedAnswer", 0)
                .edit()
            // -1 marks that no edited answer position is stored.
            editor.putInt("editedAnswerPosition", -1)
            editor.apply()
            Result.Failure()
        }
    }

    fun onPostFailure(e: Throwable) {
        notificationSender.vibrate2()
        val answerFailEvent = AnswerPostFailedEvent()
        EventBus.getDefault().post(answerFailEvent)
        notificationSender.startWorker()
        AbstractAppHelper.showToastResId(R.string.error_answer_failToPost_message, applicationContext)
        EventTracker.track(KeywordEvent(KeywordEvent.Entry("answer_request_error", e.message)))
        // filePath may be null; it is tracked as-is.
        EventTracker.track(KeywordEvent(KeywordEvent.Entry("answer_request_error_file", filePath)))
        Logger.e(e)
    }

    fun onPostSuccess(languageId: Long, responseEntity: PostAnswerResponseEntity) {
        notificationSender.vibrate2()
        with(ReviewDescriptionPref) {
            // The remaining count is decremented only when the review dialog is due for this
            // question.
            if (needReviewDialog(questionId, reviewThreshold, isReviewEnabled)) {
                remainAnswerCount--
            }
        }
        EventBus.getDefault().post(AnswerPostedEvent(languageId, responseEntity.answer))
        notificationSender.startWorker()
        AbstractAppHelper.showToastResId(R.string.flash_messages_answers_create, applicationContext)
        EventTracker.track(KeywordEvent(KeywordEvent.Entry("post_answer_success", null)))
    }

    fun onEditSuccess() {
        notificationSender.vibrate2()
        EventBus.getDefault().post(AnswerEditEvent().apply { success = true })
        notificationSender.startWorker()
        AbstractAppHelper.showToastResId(R.string.flash_messages_answers_edit, applicationContext)
    }

    companion object
}
