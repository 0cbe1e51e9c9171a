/*
 * Sends a user's feedback on an answer in the background. It posts one analytics event labelled
 * with the helpfulness value, and a second event when a not-helpful detail is given. It then sends
 * all three values to the API through Retrofit's suspending await. Any failure inside runCatching
 * is logged and shown to the user as a toast. The worker still returns success, so WorkManager
 * does not retry a failed send.
 */
package com.bratetra.alrovio.data.worker.feedback

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics.AnalyticsEvent
import api.ApiService
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.util3.CommonUtils
import app.util6.AppUtils
import app.util5.AppUtils as ScreenAppUtils
import com.bratetra.alrovio.di.component.newApiClient
import app.util.AbstractAppHelper
import logging.Logger
import retrofit2.await

class FeedbackWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    lateinit var apiClient: ApiService

    /**
     * A missing id becomes -1 and a missing feedback value becomes an empty string. The detail
     * stays null when absent, which skips the second event, and null is passed to the API as well.
     */
    private val answerIdLazy by lazy { inputData.getLong("answer_Id", -1L) }
    private val helpfulnessLazy by lazy { inputData.getString("feedback").orEmpty() }
    private val notHelpfulDetailLazy by lazy { inputData.getString("not_helpful_detail_option") }

    override suspend fun doWork(): Result {
        val application: AppController = AppUtils.getAppController()
        val applicationComponent: ApplicationComponent = application.applicationComponent

        // This lookup runs outside runCatching, so an exception thrown here leaves doWork instead
        // of being logged and toasted.
        val newApiClient = applicationComponent.newApiClient
        CommonUtils.checkComponentNotNull(newApiClient)
        this.apiClient = newApiClient
        runCatching {
            ScreenAppUtils.postEvent(AnalyticsEvent(AnalyticsEvent.Params("send_feedback", contentId = answerIdLazy, label = helpfulnessLazy)))
            notHelpfulDetailLazy?.let { ScreenAppUtils.postEvent(AnalyticsEvent(AnalyticsEvent.Params("send_feedback", contentId = answerIdLazy, label = it))) }
            // await throws on a transport error or a non-2xx response, and both cases lead into
            // onFailure.
            apiClient.postAnswerFeedback(answerIdLazy, helpfulnessLazy, notHelpfulDetailLazy).await()
        }.onFailure {
            Logger.warn(it)
            // A toast needs a thread with a looper, which the worker's thread has not: it is shown from the main thread.
            Handler(Looper.getMainLooper()).post { AbstractAppHelper.showToastResId(R.string.error_common_message, applicationContext) }
        }
        return Result.success()
    }

}
