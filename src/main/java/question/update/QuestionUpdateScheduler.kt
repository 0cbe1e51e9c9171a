/*
 * Packs a question edit into WorkManager input data and enqueues one QuestionWorker run, returning
 * that request's id. Each argument becomes a key/value pair in a Data object. The params entity is
 * stored as Gson JSON, media paths default to empty strings, and a null deletion id becomes 0L.
 * All runs share one unique work name with REPLACE, so a new update cancels any pending or running
 * one under that name.
 */
package question.update

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.worker.questionupdate.QuestionWorker
import com.google.gson.Gson
import java.util.UUID

object QuestionUpdateScheduler {

    fun enqueueQuestionUpdate(
        userId: Long,
        questionId: Long,
        putParams: QuestionEditParamsEntity,
        imageFilePath: String = "",
        audioFilePath: String = "",
        videoFilePath: String = "",
        deletedImageId: Long? = null,
        deletedAudioId: Long? = null,
        deletedVideoId: Long? = null,
        messageResId: Int = R.string.flash_messages_questions_edit
    ): UUID {
        val requestBuilder = OneTimeWorkRequest.Builder(QuestionWorker::class.java)
        // Keys must match the ones WorkerInputSupplier reads, such as "video_file_path" and
        // "deletedAudio". A renamed key is not an error; the reader just gets its default.
        val pairs = arrayOf<Pair<String, Any>>(
            // Request type read back by the worker.
            "type" to 1,
            "put_param" to Gson().toJson(putParams),
            "imageFilePath" to imageFilePath,
            "audioFilePath" to audioFilePath,
            "video_file_path" to videoFilePath,
            "userId" to userId,
            "questionId" to questionId,
            "update_finished_message" to messageResId,
            "deletedImageId" to (deletedImageId ?: 0L),
            "deletedAudio" to (deletedAudioId ?: 0L),
            "deleted_video" to (deletedVideoId ?: 0L)
        )
        val dataBuilder = Data.Builder()
        for (pair in pairs) {
            // put takes Any, so each value must be a type Data accepts; here every value is an
            // Int, Long or String.
            dataBuilder.put(pair.first, pair.second)
        }
        requestBuilder.setInputData(dataBuilder.build())
        val request = requestBuilder.build()

        val appContext = AppController.instance
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork("QuestionWorker", ExistingWorkPolicy.REPLACE, request)
        // The id lets callers track this exact request, even after a later call replaces it.
        return request.id
    }
}
