/*
 * Runs one question action as a background WorkManager job, chosen by the input keys "action" and
 * "question_id". doWork sets up the API client and the DispatchHolder, then picks one of six
 * suspend methods. Each method awaits a Retrofit call, posts EventBus events on success and ends
 * in showSuccess or showFailure. Those helpers toast on the main thread, call startWorker and
 * return the Result. Both lateinit fields are set only in doWork, so the action methods must not
 * run before it.
 */
package com.bratetra.alrovio.data.worker.questiondetail

import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.ApiService
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.Event.OnDeleteQuestionEvent
import events.QuestionIdEvent
import events.QuestionReopenedEvent
import events.QuestionSubscribedEvent
import events.QuestionUnsubscribedEvent
import events.QuestionsClosedEvent
import app.util.AbstractAppHelper
import logging.Logger
import app.media2.DispatchHolder
import org.greenrobot.eventbus.EventBus
import retrofit2.await
import app.util3.CommonUtils

/**
 * Question detail worker class
 */
class QuestionDetailWorker (
        appContext: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private lateinit var apiClient: ApiService
    /**
     * Read once, on first use. It is -1L when the input has no "question_id" key.
     */
    private val questionId by lazy {
        inputData.getLong("question_id", -1L)
    }
    /**
     * A missing action becomes empty, matches no branch in doWork and makes the work fail.
     */
    private val action: String by lazy {
        inputData.getString("action").orEmpty()
    }

    lateinit var notificationSender: DispatchHolder

    override suspend fun doWork(): Result {

        val app = AppController.instance
        val component = app.component
        // A new DispatchHolder is made on every run, so nothing carries over between jobs.
        notificationSender = DispatchHolder(8, false)
        // This must be assigned before the when below, because every action method reads it
        // through getApiClient, and reading a lateinit field before assignment throws.
        apiClient = component.newApiClient
            .apply { CommonUtils.checkComponentNotNull(this) }

        // Matching is exact and case-sensitive, so "unSubscribe" and "reOpen" must be sent with
        // those capitals. An unknown action returns failure with no API call, toast or
        // startWorker.
        return when (action) {
            "subscribe" -> subscribeQuestion(questionId)
            "close" -> closeQuestion(questionId)
            "delete" -> deleteQuestion(questionId)
            "unSubscribe" -> unsubscribeQuestion(questionId)
            "reOpen" -> reopenQuestion(questionId)
            "answerSkip" -> skipAnswerRequest(questionId)
            else -> Result.failure()
        }
    }

    suspend fun closeQuestion(id: Long): Result {
        return try {
            // run executes only when await returns without throwing, and its value, the Result
            // from showSuccess, becomes the method's result. A throwable from the call or from
            // posting an event goes to the catch.
            getApiClient().closeQuestion(id, "").await().run {
                EventBus.getDefault().post(QuestionIdEvent(id))
                EventBus.getDefault().post(QuestionsClosedEvent())
                showSuccess(R.string.flash_messages_questions_closed)
            }
        } catch (e: Throwable) {
            showFailure(R.string.error_question_failToClose_message, e)
        }
    }

    suspend fun deleteQuestion(id: Long): Result {
        return try {
            getApiClient().deleteQuestion(id).await().run {
                EventBus.getDefault().post(OnDeleteQuestionEvent(id))
                showSuccess(R.string.flash_messages_questions_destroy)
            }
        } catch (e: Throwable) {
            // A failed delete still posts OnDeleteQuestionEvent, with -1 in place of the question
            // id.
            EventBus.getDefault().post(OnDeleteQuestionEvent(-1))
            showFailure(R.string.error_question_failToDelete_message, e)
        }
    }

    suspend fun reopenQuestion(id: Long): Result {
        return try {
            getApiClient().reopenQuestion(id, "").await().run {
                EventBus.getDefault().post(QuestionIdEvent(id))
                EventBus.getDefault().post(QuestionReopenedEvent())
                showSuccess(R.string.flash_messages_questions_reopened)
            }
        } catch (e: Throwable) {
            showFailure(R.string.error_question_failToReopen_message, e)
        }
    }

    suspend fun subscribeQuestion(id: Long): Result {
        return try {
            getApiClient().subscribeQuestion(id, "").await().run {
                EventBus.getDefault().post(QuestionIdEvent(id))
                EventBus.getDefault().post(QuestionSubscribedEvent())
                showSuccess(R.string.flash_messages_questions_subscribed)
            }
        } catch (e: Throwable) {
            // Subscribe, unsubscribe and answer skip all show the general network error message on
            // failure, not an action-specific one.
            showFailure(R.string.networkerror_alertView_message, e)
        }
    }

    suspend fun unsubscribeQuestion(id: Long): Result {
        return try {
            getApiClient().unsubscribeQuestion(id, "").await().run {
                EventBus.getDefault().post(QuestionIdEvent(id))
                EventBus.getDefault().post(QuestionUnsubscribedEvent())
                showSuccess(R.string.flash_messages_questions_unsubscribed)
            }
        } catch (e: Throwable) {
            showFailure(R.string.networkerror_alertView_message, e)
        }
    }

    /** Skips the answer request of the question, so it is no longer asked of this user. */
    suspend fun skipAnswerRequest(id: Long): Result {
        return try {
            getApiClient().skipAnswerRequest(id, "").await().run {
                EventBus.getDefault().post(QuestionIdEvent(id))
                showSuccess(R.string.flash_messages_answer_request_skipped)
            }
        } catch (e: Throwable) {
            showFailure(R.string.networkerror_alertView_message, e)
        }
    }

    /** A toast needs a thread with a looper, which the worker's thread has not: it is shown from the main thread. */
    private fun toast(@StringRes messageId: Int) {
        Handler(Looper.getMainLooper()).post { AbstractAppHelper.showToastResId(messageId, applicationContext) }
    }

    private fun getApiClient(): ApiService {
        return apiClient
    }

    private fun showFailure(@StringRes messageId: Int, e: Throwable): Result {
        Logger.e(e)
        // Unlike showSuccess, failure calls startWorker without vibrate2.
        notificationSender.startWorker()
        toast(messageId)
        // failure() tells WorkManager not to retry this request.
        return Result.failure()
    }

    private fun showSuccess(@StringRes messageId: Int): Result {
        toast(messageId)
        // Inside apply, the explicit notificationSender is the same object as the receiver, so
        // both calls go to the holder made in doWork.
        notificationSender.apply {
            vibrate2()
            notificationSender.startWorker()
        }
        return Result.success()
    }

    companion object {
        /** Enqueues the skip of the answer request of a question (action "answerSkip"). */
        @JvmStatic
        fun startAnswerSkipAction(questionId: Long) {
            // The input keys match the ones doWork reads. No constraints are set, so WorkManager
            // may run the one-time request as soon as it is enqueued.
            val request = OneTimeWorkRequestBuilder<QuestionDetailWorker>()
                .setInputData(workDataOf("action" to "answerSkip", "question_id" to questionId))
                .build()
            WorkManager.getInstance(AppController.instance).enqueue(request)
        }
    }
}
