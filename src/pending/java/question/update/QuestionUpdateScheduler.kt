package question.update

import app.state.TaggedHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.worker.questionupdate.QuestionWorker
import common.AppContextHolder
import common.BillingUtils
import java.util.UUID
import work.WorkPolicy
import workdata.DataBuilder
import workmanager.WorkManagerProvider
import workspec.RequestSpec

/**
 * Builds QuestionWorker input data using the same keys WorkerInputSupplier reads.
 */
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
        val requestBuilder = TaggedHolder(QuestionWorker::class.java)
        // Null deleted ids are stored as 0L because work input data holds no nulls here; the
        // worker reads 0 as absent.
        val pairs = arrayOf<Pair<String, Any>>(
            // Request type read back by the worker.
            "type" to 1,
            "put_param" to BillingUtils.gson().toJson(putParams),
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
        val dataBuilder = DataBuilder(1)
        for (pair in pairs) {
            // DataBuilder.put takes the value first and the key second.
            dataBuilder.put(pair.second, pair.first)
        }
        (requestBuilder.spec as RequestSpec).inputData = dataBuilder.build()
        val request = requestBuilder.build()

        val appContext = AppContextHolder.getAppController()
        // REPLACE under one unique name means a newer update cancels any pending one, so only one
        // edit is queued.
        WorkManagerProvider.getInstance(appContext)
            .enqueueUniqueWork("QuestionWorker", WorkPolicy.REPLACE, request)
        // The id lets callers observe this particular request's progress.
        return request.id
    }
}
