package app.util

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.worker.block.TelmeRo
import java.util.UUID

/** The unblock of a user, as the block screens start it and then observe it by the id returned. */
object UuidHelper {
    /** Enqueues the block worker with "isCancel" for [userId] under the block requests' unique name; the work's id. */
    @JvmStatic
    fun toUuid(userId: Long): UUID {
        val request = OneTimeWorkRequestBuilder<TelmeRo>().setInputData(workDataOf("userId" to userId, "isCancel" to true)).build()
        WorkManager.getInstance(AppController.instance).enqueueUniqueWork(TelmeRo.TAG, ExistingWorkPolicy.REPLACE, request)
        return request.id
    }
}
