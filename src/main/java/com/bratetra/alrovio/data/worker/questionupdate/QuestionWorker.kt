/*
 * Runs a background job that either posts a new question or edits an existing one, and the request
 * type read from the worker's input decides which. doWork takes the API client from the
 * application component and shows a notification. It then passes the lazily read inputs to
 * postQuestion or editQuestion. Both paths deal with attachments through AttachmentWorker calls
 * before they send the question. A success goes to onQuestionSaved and any other error to
 * handleFailure. A successful run returns the saved question as JSON in its output data, which the
 * companion functions read back from a WorkInfo.
 */
package com.bratetra.alrovio.data.worker.questionupdate

import app.analytics.HakariEventLogs
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.util.AbstractAppHelper
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import api.ApiService
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.data.worker.attachment.AttachmentWorker
import app.events.QuestionPostedEvent
import app.events.QuestionUpdatedEvent
import java.util.concurrent.CancellationException
import logging.ErrorReporter
import app.media2.DispatchHolder
import com.bratetra.alrovio.AppController
import org.greenrobot.eventbus.EventBus
import question.update.HttpMethod
import question.update.WorkerInputSupplier
import tracking.Analytics
import retrofit2.await

class QuestionWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : AttachmentWorker(appContext, workerParams) {

    /**
     * Assigned at the start of doWork. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiClient: ApiService

    /**
     * Also assigned in doWork. handleFailure and onQuestionSaved both use it, so they can run only
     * after doWork has set it.
     */
    lateinit var notificationSender: DispatchHolder

    /**
     * Each input is read lazily on first access, by WorkerInputSupplier's index for its key.
     * requestType is read again in handleFailure and onQuestionSaved, so all three branch the
     * same way. The names follow the places they are passed to: questionId is the user id that
     * the attachment calls take, categoryId the question's id, languageId, targetLanguageId and
     * userId the image, audio and video ids to delete, filePath, description and title the
     * image, audio and video paths, isPrivate the onboarding flag.
     */
    private val requestType by lazy { WorkerInputSupplier<HttpMethod>(this, 0).invoke() }
    private val editParams by lazy { WorkerInputSupplier<QuestionEditParamsEntity>(this, 7).invoke() }
    private val postParams by lazy { WorkerInputSupplier<QuestionPostParamsEntity>(this, 8).invoke() }
    private val questionId by lazy { WorkerInputSupplier<Long>(this, 9).invoke() }
    private val categoryId by lazy { WorkerInputSupplier<Long>(this, 10).invoke() }
    private val languageId by lazy { WorkerInputSupplier<Long>(this, 11).invoke() }
    private val targetLanguageId by lazy { WorkerInputSupplier<Long>(this, 12).invoke() }
    private val userId by lazy { WorkerInputSupplier<Long>(this, 1).invoke() }
    private val filePath by lazy { WorkerInputSupplier<String>(this, 2).invoke() }
    private val description by lazy { WorkerInputSupplier<String>(this, 3).invoke() }
    private val title by lazy { WorkerInputSupplier<String>(this, 4).invoke() }
    private val messageResId by lazy { WorkerInputSupplier<Int>(this, 5).invoke() }
    private val isPrivate by lazy { WorkerInputSupplier<Boolean>(this, 6).invoke() }

    /**
     * The when expression is the value of the run block, so the Result is whatever postQuestion or
     * editQuestion returns.
     */
    override suspend fun doWork(): Result = run {
        val component = AppController.instance.applicationComponent
        val newApiClient = component.getNewApiClient()
        // Throws IllegalStateException when the client is null. This happens outside the try
        // blocks below, so that exception leaves doWork instead of becoming Result.failure.
        checkNotNull(newApiClient)
        apiClient = newApiClient
        notificationSender = DispatchHolder(22, false)
        // Gson is only checked for null here and is not stored. Serialization below uses
        // AbstractAppHelper.gson.
        checkNotNull(component.getGson())

        notificationSender.showNotification(applicationContext)

        // Any requestType other than POST takes the edit path.
        when (requestType) {
            HttpMethod.POST -> postQuestion(
                apiClient, postParams, questionId,
                filePath, description, title, isPrivate
            )
            else -> editQuestion(
                apiClient, editParams, questionId,
                categoryId, languageId, targetLanguageId,
                userId, filePath, description, title
            )
        }
    }

    /**
     * Runs for every error except cancellation. Like onQuestionSaved, it ends the notification
     * flow with startWorker.
     */
    private fun handleFailure(throwable: Throwable) {
        notificationSender.startWorker()
        val message = if (requestType == HttpMethod.POST) {
            R.string.error_question_failToPost_message
        } else {
            R.string.error_question_failToPatch_message
        }
        // The toast is posted to a main-looper Handler so that it shows on the main thread rather
        // than on the worker's thread.
        Handler(Looper.getMainLooper()).post { AbstractAppHelper.showToast(message, applicationContext) }

        // throwable.message may be null, and the event is sent with that null.
        Analytics.send(HakariEventLogs(HakariEventLogs.Params("question_request_error", throwable.message)))
        Analytics.send(HakariEventLogs(HakariEventLogs.Params("question_request_error_file", filePath)))
        ErrorReporter.e(throwable)
    }

    /**
     * Gives the rest of the app the result through EventBus and gives the user a toast. Both
     * branches then vibrate and call startWorker.
     */
    private fun onQuestionSaved(question: QuestionEntity) {
        when (requestType) {
            HttpMethod.POST -> {
                val postedEvent = QuestionPostedEvent()
                postedEvent.question = question
                EventBus.getDefault().post(postedEvent)
                Handler(Looper.getMainLooper()).post { AbstractAppHelper.showToast(R.string.flash_messages_questions_create, applicationContext) }
            }
            else -> {
                val updatedEvent = QuestionUpdatedEvent(question)
                EventBus.getDefault().post(updatedEvent)
                // messageResId is read only on this edit branch. A post always uses the fixed
                // create message.
                Handler(Looper.getMainLooper()).post { AbstractAppHelper.showToast(messageResId, applicationContext) }
            }
        }
        notificationSender.vibrate2()
        notificationSender.startWorker()
    }

    /**
     * Attachments are uploaded before the question is posted. If an upload throws, postQuestion is
     * never called and handleFailure runs instead.
     */
    private suspend fun postQuestion(
        api: ApiService,
        postParams: QuestionPostParamsEntity,
        questionId: Long,
        filePath: String,
        description: String,
        title: String,
        isPrivate: Boolean
    ) = try {
        uploadAttachments(api, questionId, postParams, filePath, description, title)
        // await suspends until the call completes and throws on failure, so the catch clauses
        // below handle a failed request.
        val question = api.postQuestion(isPrivate, postParams).await().question
        onQuestionSaved(question)
        // The saved question is handed back as JSON in the output data
        val resultData = "result_data" to AbstractAppHelper.gson.toJson(question)
        val builder = Data.Builder()
        builder.putString(resultData.first, resultData.second)
        Result.success(builder.build())
    } catch (ce: CancellationException) {
        Result.failure()
    } catch (t: Throwable) {
        handleFailure(t)
        Result.failure()
    }

    /**
     * Steps run in order: delete, upload, then update. A failure at any step skips the rest, and
     * nothing already done is undone.
     */
    private suspend fun editQuestion(
        api: ApiService,
        editParams: QuestionEditParamsEntity,
        questionId: Long,
        categoryId: Long,
        languageId: Long,
        targetLanguageId: Long,
        userId: Long,
        filePath: String,
        description: String,
        title: String
    ) = try {
        deleteAttachments(api, questionId, editParams, languageId, targetLanguageId, userId)
        uploadAttachments(api, questionId, editParams, filePath, description, title)
        // The update is addressed by categoryId, which carries the question's id.
        val question = api.updateQuestion(categoryId, editParams).await().question
        onQuestionSaved(question)
        // The saved question is handed back as JSON in the output data
        val resultData = "result_data" to AbstractAppHelper.gson.toJson(question)
        val builder = Data.Builder()
        builder.putString(resultData.first, resultData.second)
        Result.success(builder.build())
    } catch (ce: CancellationException) {
        Result.failure()
    } catch (t: Throwable) {
        handleFailure(t)
        Result.failure()
    }

    /**
     * Helpers for code that observes this work's WorkInfo. For example, a succeeded question with
     * languageId 5 and countryId 9 is returned by getPostedQuestion for targetId 5 or 9. For
     * targetId 7 it gives null.
     */
    companion object {
        /**
         * The question that finished work handed back (its JSON under "result_data"); null until the
         * work has succeeded.
         */
        fun getUpdatedQuestion(workInfo: WorkInfo): QuestionEntity? =
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                // getString yields null when "result_data" is absent, and then the function
                // returns null instead of parsing.
                workInfo.outputData.getString("result_data")?.let { AbstractAppHelper.gson.fromJson(it, QuestionEntity::class.java) }
            } else null

        /** The posted question, when it is the one for targetId (its country or language id). */
        fun getPostedQuestion(workInfo: WorkInfo, targetId: Long): QuestionEntity? =
            getUpdatedQuestion(workInfo)?.takeIf { it.languageId == targetId || it.countryId == targetId }
    }
}
