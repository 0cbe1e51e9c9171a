/*
 * Follows a user whose id comes from the input data, using a suspending addFollower call that
 * returns a Retrofit Response. A 2xx response gives success. Any other response gives failure,
 * with the first message from the JSON error body stored in the output data under "error".
 * Exceptions are logged and give a failure with no output data.
 */
package com.bratetra.alrovio.data.worker.follow

import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.ApiService
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.util3.CommonUtils
import app.util6.AppUtils
import com.google.gson.Gson
import logging.Logger

internal class FollowWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    lateinit var apiClient: ApiService
    /**
     * A missing key yields 0, which is passed to addFollower unchanged.
     */
    private val followedUserIdLazy by lazy { inputData.getLong("followed_user_id", 0L) }

    override suspend fun doWork(): Result {
        val application: AppController = AppUtils.getAppController()
        val applicationComponent: ApplicationComponent = application.applicationComponent
        val newApiClient = applicationComponent.newApiClient
        CommonUtils.checkComponentNotNull(newApiClient)
        apiClient = newApiClient

        return followUser(followedUserIdLazy)
    }

    suspend fun followUser(followedUserId: Long): Result = runCatching {
        val response = apiClient.addFollower(followedUserId)
        if (response.isSuccessful) {
            Result.success()
        } else {
            // Example: the body {"errors":["x","y"]} yields "x". An empty list or a null body
            // yields "". If Gson leaves errors null, firstOrNull throws, and runCatching turns
            // that into a failure with no data.
            val error = response.errorBody()?.string()?.let {
                val errorResponse = Gson().fromJson(it, ErrorBody::class.java)
                errorResponse.errors.firstOrNull()
            }.orEmpty()
            Result.failure(workDataOf("error" to error))
        }
    }.onFailure {
        Logger.error(it)
    }.getOrDefault(Result.failure())

    @Keep
    internal data class ErrorBody(
        val errors: List<String>
    )
}
