/*
 * Shows a reminder notification for one question, at most once per question id recorded in the
 * history preference. doWork takes the notifier and API client from the application component,
 * then reads the question id from the input data and skips ids already in the history. It fetches
 * the question and the push settings with blocking Retrofit calls. It notifies only for an open
 * question with no cylaVanId when the remind setting is on. Every path returns success, so
 * WorkManager never retries this work.
 */
package com.bratetra.alrovio.data.worker.cylavan

import com.bratetra.alrovio.data.preference.CylaVanNotificationHistoryPref
import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiService
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.QuestionResponseEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.util3.CommonUtils
import app.util6.AppUtils
import cylavan.CylaVanNotifier

internal class CylaVanNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    lateinit var cylaVanScheduler: CylaVanNotifier
    lateinit var apiClient: ApiService

    override suspend fun doWork(): Result {
        try {
            val application: AppController = AppUtils.getAppController()
            val applicationComponent: ApplicationComponent = application.applicationComponent

            val newScheduler = applicationComponent.provideCylaVanScheduler()
            CommonUtils.checkComponentNotNull(newScheduler)
            this.cylaVanScheduler = newScheduler

            val newApiClient = applicationComponent.newApiClient
            CommonUtils.checkComponentNotNull(newApiClient)
            this.apiClient = newApiClient

            // A missing key yields the -1 default, so the work ends without any network call or
            // history entry.
            val dupId: Long = inputData.getLong("question_id", -1L)
            if (dupId == -1L) return Result.success()

            val lambda: Boolean = CylaVanNotificationHistoryPref.isNotified(dupId)
            if (lambda) return Result.success()

            try {
                // execute() blocks the worker thread. A null body, such as from a non-2xx
                // response, returns before addHistory, so a later run for the same id may try
                // again.
                val questionResponseEntity: QuestionResponseEntity = apiClient.getQuestion(dupId).execute().body() ?: return Result.success()

                val question = questionResponseEntity.question
                // These skips also return before addHistory, so the question is not recorded.
                if (question.cylaVanId != null) return Result.success()
                if (question.close) return Result.success()

                val body = apiClient.getPushSettings().execute().body() ?: return Result.success()
                if (!body.pushNotificationSettings.remind) return Result.success()

                cylaVanScheduler.showNotification(applicationContext, question)
            } catch (e: Exception) {
                // A failed notification attempt still marks the question as handled.
            }

            // This line is reached after a shown notification or after an Exception inside the
            // inner try. Either way the id is recorded, and isNotified will skip it on later runs.
            CylaVanNotificationHistoryPref.addHistory(dupId)
        } catch (e: Throwable) {
            // Any failure still ends the work as successful.
        }
        return Result.success()
    }

}
