/*
 * Fetches a push messaging token in the background and stores it in preferences. startGetToken
 * enqueues a one-time FcmWorker as unique work named after the class, so a new request replaces
 * any pending one. WorkManager then calls doWork, which asks FirebaseInstanceId for a token for
 * the sender ID resource and saves it through PreferencesManager.
 */
package com.bratetra.alrovio.data.worker.fcm

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.iid.FirebaseInstanceId
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.PreferencesManager

class FcmWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return getFirebaseInstanceId()
    }

    private fun getFirebaseInstanceId(): Result {
        return try {
            val deviceToken = FirebaseInstanceId.getInstance().getToken(
                applicationContext.getString(R.string.gcm_defaultSenderId),
                "fcm"
            )
            PreferencesManager.setGcmRegId(deviceToken)
            Result.success()
        } catch (e: Throwable) {
            // Any Throwable, errors included, ends the work as failed without retry, and no token
            // is saved.
            Result.failure()
        }
    }

    companion object {

        private const val IS_SIGN_UP = "is_sign_up"
        private val TAG = FcmWorker::class.java.simpleName

        fun startGetToken(isSignUp: Boolean = false): ListenableFuture<Operation.State.SUCCESS> {
            val fcmWorkRequest = OneTimeWorkRequestBuilder<FcmWorker>()
                .setInputData(workDataOf(IS_SIGN_UP to isSignUp))
                .build()
            // The returned future completes once the request is enqueued, not when the token has
            // been fetched.
            return WorkManager.getInstance()
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, fcmWorkRequest)
                .result
        }
    }
}
