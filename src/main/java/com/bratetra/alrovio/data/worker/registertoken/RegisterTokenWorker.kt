/*
 * Registers this device's push token with the server as background work. With an empty session
 * doWork asks WorkManager to retry; otherwise it takes an ApiService from the application
 * component, reads the stored registration id and posts it with platform, app version and uuid,
 * blocking until the request ends. A missing token and a failed post both finish as success, so
 * only the empty-session case makes WorkManager run the work again.
 */
package com.bratetra.alrovio.data.worker.registertoken

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiService
import app.result.AppRouter
import app.util3.CommonUtils
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.AppController
import logging.Logger
import com.bratetra.alrovio.util.PreferencesManager

class RegisterTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    lateinit var apiClient: ApiService

    override fun doWork(): Result {
        val user = UserPref.user
        val session = user.session

        val apiClient = if (session.isNotEmpty) AppController.getInstance().applicationComponent.getNewApiClient() else null

        // Without a session there is no API client yet, so try again later.
        if (apiClient == null) {
            return Result.retry()
        }

        val component = AppController.getInstance().applicationComponent
        this.apiClient = CommonUtils.checkComponentNotNull(component.getNewApiClient())

        // No stored registration id means there is nothing to send, so the work ends as success
        // and is not retried.
        val registrationToken = PreferencesManager.getRegistrationId().takeIf { it.isNotEmpty() } ?: return Result.success()

        val data = mapOf(
            "platform" to "android",
            "token" to registrationToken,
            "version" to CommonUtils.getAppVersionName(applicationContext),
            "uuid" to AppRouter.getUuid(applicationContext)
        )

        try {
            val completable = this.apiClient.postNotification(data)
            // blockingAwait holds the worker thread until the request ends and throws on its
            // error, which the catch below logs.
            completable.blockingAwait()
            Logger.debug("success register token")
        } catch (e: Exception) {
            Logger.debug("failed register token")
            Logger.error(e)
        }
        return Result.success()
    }

    companion object {
        /** The unique work name that the push token registration is enqueued under. */
        const val TAG = "RegisterTokenWorker"
    }
}
