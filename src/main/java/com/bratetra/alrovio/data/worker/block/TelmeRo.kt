/*
 * Runs a background job that blocks or unblocks one user through the API client and reports the
 * outcome to WorkManager. doWork fetches the client from the application component, then picks a
 * branch from the "isCancel" input. Both branches await the Retrofit call; on any thrown error
 * they log it, show a toast with the error's own message or a generic string, and return failure.
 * Only a successful unblock returns the user id as output data.
 */
package com.bratetra.alrovio.data.worker.block

import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.ApiService
import app.util.AbstractAppHelper.showToast
import app.util3.CommonUtils
import app.util6.AppUtils
import com.bratetra.alrovio.R
import errors.messageFor
import logging.Logger
import retrofit2.await

class TelmeRo(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
  companion object {
    /** The unique work name that block requests are enqueued under. */
    const val TAG = "TelmeRo"
  }

  /**
   * An absent "userId" input reads as 0, and that 0 is still sent to the API.
   */
  private val blockedUserId: Long by lazy { inputData.getLong("userId", 0L) }
  private val unblockFlag: Boolean by lazy { inputData.getBoolean("isCancel", false) }
  private lateinit var apiClient: ApiService

  override suspend fun doWork(): Result {
    // Assigned at the start of every run, before either branch reads the lateinit field, which
    // would otherwise throw.
    apiClient =
      AppUtils.getAppController().applicationComponent.newApiClient.also { CommonUtils.checkComponentNotNull(it) }
    // Block is the default: only an explicit true "isCancel" input calls the unblock endpoint.
    return if (unblockFlag) {
      unblockUser(blockedUserId)
    } else {
      blockUser(blockedUserId)
    }
  }

  private suspend fun blockUser(userId: Long): Result {
    return try {
      apiClient.blockUser(userId, "").await()
      Result.success()
    } catch (error: Throwable) {
      Logger.error(error)
      val message =
        error.messageFor() ?: applicationContext.getString(R.string.error_common_message)
      showToast(applicationContext, message)
      Result.failure()
    }
  }

  private suspend fun unblockUser(userId: Long): Result {
    return try {
      apiClient.unblockUser(userId).await()
      // Output uses the same "userId" key as the input, so whoever observes the work can read back
      // which user was unblocked.
      Result.success(workDataOf("userId" to userId))
    } catch (error: Throwable) {
      Logger.error(error)
      val message =
        error.messageFor() ?: applicationContext.getString(R.string.error_common_message)
      showToast(applicationContext, message)
      Result.failure()
    }
  }
}
