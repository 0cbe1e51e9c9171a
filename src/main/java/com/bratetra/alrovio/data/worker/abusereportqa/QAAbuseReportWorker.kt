/*
 * Sends one abuse report to the server in the background through WorkManager. enqueueAbuseReport
 * packs the report fields into the work's input data and queues a one-time request; doWork later
 * reads them back, takes the API client from the application component and posts the report. A
 * successful call ends the work as success; any thrown error shows a toast and ends it as failure,
 * so WorkManager does not retry it.
 */
package com.bratetra.alrovio.data.worker.abusereportqa

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.ApiService
import app.util.AbstractAppHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.params.ReportParams
import com.bratetra.alrovio.di.component.newApiClient
import errors.messageFor
import injection.ComponentHolder
import java.util.UUID
import retrofit2.await

class QAAbuseReportWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    /**
     * Missing keys fall back to 0 and empty strings rather than failing.
     */
    private val targetId: Long by lazy { inputData.getLong(REPORT_TARGET_ID_KEY, 0L) }
    private val details: String by lazy { inputData.getString(REPORT_DETAIL_KEY).orEmpty() }
    private val reportType: String by lazy { inputData.getString(REPORT_TYPE_KEY).orEmpty() }
    private val reason: String by lazy { inputData.getString(REPORT_REASON_KEY).orEmpty() }

    /**
     * Assigned in doWork before sendReport reads it.
     */
    private lateinit var apiClient: ApiService

    override suspend fun doWork(): Result {
        val component = ComponentHolder.applicationComponent()
        apiClient = component.newApiClient
        // The id is sent as its decimal text, e.g. 42L becomes "42".
        return sendReport(
            ReportParams(targetId.toString(), reportType, reason, details)
        )
    }

    private suspend fun sendReport(param: ReportParams): Result {
        return kotlin.runCatching {
            // await suspends until the response arrives and throws on an error response or network
            // failure, which sends control to getOrElse.
            apiClient.reportContent(param).await()

            Result.success()
        }.getOrElse {
            val context = applicationContext
            // Fall back to the generic message when the error has no readable text; a toast shows
            // from the main thread, and the worker runs on a background one.
            val message = it.messageFor() ?: context.getString(R.string.error_common_message)
            Handler(Looper.getMainLooper()).post { AbstractAppHelper.showToast(context, message) }

            Result.failure()
        }
    }

    companion object {
        /**
         * These keys are shared by enqueueAbuseReport and the lazy readers, so a key must match on
         * both sides.
         */
        const val REPORT_TARGET_ID_KEY = "report_target_id"
        const val REPORT_TYPE_KEY = "report_type"
        const val REPORT_REASON_KEY = "report_reason"
        const val REPORT_DETAIL_KEY = "report_detail"

        /**
         * Queues the report that the abuse report screen returned (the reported item's id and type,
         * the reason and the detail text); the request's id lets the caller follow the work.
         */
        @JvmStatic
        fun enqueueAbuseReport(reportId: Long, reportType: String, reasonType: String, detail: String): UUID {
            val inputData = workDataOf(
                REPORT_TARGET_ID_KEY to reportId,
                REPORT_TYPE_KEY to reportType,
                REPORT_REASON_KEY to reasonType,
                REPORT_DETAIL_KEY to detail
            )
            val request = OneTimeWorkRequest.Builder(QAAbuseReportWorker::class.java).setInputData(inputData).build()
            WorkManager.getInstance(AppController.instance).enqueue(request)
            return request.id
        }
    }
}
