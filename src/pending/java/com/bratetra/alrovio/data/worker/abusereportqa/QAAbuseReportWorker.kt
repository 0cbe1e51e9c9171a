package com.bratetra.alrovio.data.worker.abusereportqa

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.ApiService
import app.AppContextHolder
import app.async2.await
import app.util.getReadablePostError
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.params.ReportParams

class QAAbuseReportWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    /**
     * A missing target id reads as 0 and is sent as "0".
     */
    private val targetId: Long by lazy { inputData.getLong(REPORT_TARGET_ID_KEY, 0L) }
    private val details: String by lazy { inputData.getString(REPORT_DETAIL_KEY).orEmpty() }
    private val contact: String by lazy { inputData.getString(REPORT_CONTACT_KEY).orEmpty() }
    private val reason: String by lazy { inputData.getString(REPORT_REASON_KEY).orEmpty() }

    private lateinit var apiClient: ApiService

    /**
     * The client is taken here, before sendReport, because apiClient is lateinit.
     */
    override suspend fun doWork(): Result {
        val component = AppContextHolder.instance().appComponent
        apiClient = component.newApiClient
        return sendReport(
            ReportParams(targetId.toString(), reason, details, contact)
        )
    }

    private suspend fun sendReport(param: ReportParams): Result {
        // Any failure from the post becomes Result.failure(), not a retry, after a message is
        // shown.
        return kotlin.runCatching {
            apiClient.postReport(param).await()

            Result.success()
        }.getOrElse {
            val context = applicationContext
            // Fall back to the generic message when the error has no readable text
            b_2.P(
                context,
                getReadablePostError(it) ?: context.getString(R.string.error_common_message)
            )

            Result.failure()
        }
    }
}
