package com.bratetra.alrovio.data.worker.questionupdate

import app.analytics.HakariEventLogs
import android.content.Context
import app.util.AbstractAppHelper
import androidx.work.WorkerParameters
import api.ApiService
import billing.BillingUtils
import checks.NullChecks
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.data.worker.attachment.AttachmentWorker
import app.events.QuestionPostedEvent
import app.events.QuestionUpdatedEvent
import java.util.concurrent.CancellationException
import logging.ErrorReporter
import network.awaitCall
import notification.NotificationSender
import org.greenrobot.eventbus.EventBus
import question.update.HttpMethod
import question.update.WorkerInputSupplier
import results.FailureResult
import results.SuccessResult
import tracking.Analytics
import workdata.DataBuilder

/**
 * Runs a question post or edit in the background, uploading attachments first, then returns the
 * saved question or a failure result.
 */
class QuestionWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : AttachmentWorker(appContext, workerParams) {

    lateinit var apiClient: ApiService

    lateinit var notificationSender: NotificationSender

    /**
     * Each input is read lazily on first access. requestType is read again in handleFailure and
     * onQuestionSaved, so all three branch the same way.
     */
    private val requestType by lazy { WorkerInputSupplier.HttpMethod<HttpMethod>() }
    private val editParams by lazy { WorkerInputSupplier.HttpMethod<QuestionEditParamsEntity>() }
    private val postParams by lazy { WorkerInputSupplier.HttpMethod<QuestionPostParamsEntity>() }
    private val questionId by lazy { WorkerInputSupplier.Public<Long>() }
    private val categoryId by lazy { WorkerInputSupplier.Public<Long>() }
    private val languageId by lazy { WorkerInputSupplier.Public<Long>() }
    private val targetLanguageId by lazy { WorkerInputSupplier.Public<Long>() }
    private val userId by lazy { WorkerInputSupplier.Question<Long>() }
    private val filePath by lazy { WorkerInputSupplier.Question<String?>() }
    private val description by lazy { WorkerInputSupplier.Question<String?>() }
    private val title by lazy { WorkerInputSupplier.Question<String?>() }
    private val messageResId by lazy { WorkerInputSupplier.HttpMethod<Int>() }
    private val isPrivate by lazy { WorkerInputSupplier.HttpMethod<Boolean>() }

    override suspend fun doWork() = run {
        val component = com.google.android.gms.measurement.internal.a_2.e()
        val newApiClient = component.getNewApiClient()
        // Both lateinit fields are set here, before any other step. handleFailure and
        // onQuestionSaved use notificationSender, so nothing may run ahead of this block.
        NullChecks.checkNotNull(newApiClient)
        apiClient = newApiClient
        notificationSender = NotificationSender(22)
        // The Gson instance is only checked, never stored.
        NullChecks.checkNotNull(component.getGson())

        notificationSender.isNotificationShown(applicationContext)

        // Only POST takes the post path. Every other method value, not just an edit one, goes to
        // editQuestion.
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

    private fun handleFailure(throwable: Throwable) {
        notificationSender.notAliveBackground()
        // Matches the POST/non-POST split in doWork, so the error text fits the request that
        // failed.
        val message = if (requestType == HttpMethod.POST) {
            R.string.error_question_failToPost_message
        } else {
            R.string.error_question_failToPatch_message
        }
        AbstractAppHelper.showToast(message, applicationContext)

        Analytics.send(HakariEventLogs(HakariEventLogs.HakariEventParams("question_request_error", throwable.message)))
        // filePath may be null, and is then sent as the event value.
        Analytics.send(HakariEventLogs(HakariEventLogs.HakariEventParams("question_request_error_file", filePath)))
        ErrorReporter.e(throwable)
    }

    private fun onQuestionSaved(question: QuestionEntity) {
        when (requestType) {
            HttpMethod.POST -> {
                val postedEvent = QuestionPostedEvent()
                postedEvent.question = question
                EventBus.getDefault().post(postedEvent)
                AbstractAppHelper.showToast(R.string.flash_messages_questions_create, applicationContext)
            }
            else -> {
                val updatedEvent = QuestionUpdatedEvent(question)
                EventBus.getDefault().post(updatedEvent)
                AbstractAppHelper.showToast(messageResId, applicationContext)
            }
        }
        // This runs inside the caller's try block, so an exception from the events or the
        // vibration here goes to handleFailure even though the server has saved the question.
        NotificationSender.vibrateDevice()
        notificationSender.notAliveBackground()
    }

    private suspend fun postQuestion(
        api: ApiService,
        postParams: QuestionPostParamsEntity,
        questionId: Long,
        filePath: String?,
        description: String?,
        title: String?,
        isPrivate: Boolean
    ) = try {
        // Attachments are uploaded before the question request. If the upload throws, the post is
        // never sent.
        uploadAttachments(api, questionId, postParams, filePath, description, title)
        val question = api.postQuestion(isPrivate, postParams).awaitCall().question
        onQuestionSaved(question)
        // The saved question is handed back as JSON in the output data
        val resultData = "result_data" to BillingUtils.gson().toJson(question)
        val builder = DataBuilder(1)
        builder.put(resultData.second, resultData.first)
        SuccessResult(builder.build())
    } catch (ce: CancellationException) {
        FailureResult()
    } catch (t: Throwable) {
        handleFailure(t)
        FailureResult()
    }

    private suspend fun editQuestion(
        api: ApiService,
        editParams: QuestionEditParamsEntity,
        questionId: Long,
        categoryId: Long,
        languageId: Long,
        targetLanguageId: Long,
        userId: Long,
        filePath: String?,
        description: String?,
        title: String?
    ) = try {
        // Old attachments are deleted before new ones are uploaded. If the upload or update then
        // fails, the deletions have already happened.
        deleteAttachments(api, questionId, editParams, languageId, targetLanguageId, userId)
        uploadAttachments(api, questionId, editParams, filePath, description, title)
        // The question is updated only after both attachment steps succeed.
        val question = api.updateQuestion(categoryId, editParams).awaitCall().question
        onQuestionSaved(question)
        // The saved question is handed back as JSON in the output data
        val resultData = "result_data" to BillingUtils.gson().toJson(question)
        val builder = DataBuilder(1)
        builder.put(resultData.second, resultData.first)
        SuccessResult(builder.build())
    } catch (ce: CancellationException) {
        // As in postQuestion, this catch must stay ahead of the Throwable one so cancellation is
        // not reported as an error.
        FailureResult()
    } catch (t: Throwable) {
        handleFailure(t)
        FailureResult()
    }
}
