/*
 * Reads one field of an AnswerWorker's input data, chosen by the index given at construction, each
 * time the object is invoked, so one function type can serve as the getter for many fields. Absent
 * numbers default to 0 and absent paths to an empty string; index 11 instead parses an
 * AnswerParamsEntity from JSON, and any unlisted index reads question_id.
 */
package app.answer

import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import java.io.File

class AnswerFieldReader(
    private val worker: AnswerWorker,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> worker.inputData.getLong("answer_id", 0L)
            1 -> worker.inputData.getLong("deleted_image_id", 0L)
            2 -> worker.inputData.getLong("deleted_audio", 0L)
            3 -> worker.inputData.getLong("deleted_video", 0L)
            // The stored int is used as an ordinal into AnswerType; when it is absent, 0 picks the
            // first constant.
            5 -> AnswerType.values()[worker.inputData.getInt("type", 0)]
            4 -> worker.inputData.getString("image_file_path") ?: ""
            6 -> worker.inputData.getString("audio_file_path") ?: ""
            7 -> worker.inputData.getString("video_file_path") ?: ""
            8 -> worker.inputData.getLong("owner_user_id", 0L)
            9 -> worker.inputData.getBoolean("is_native", false)
            // Yields null rather than a File when no param_file path was stored.
            10 -> worker.inputData.getString("param_file")?.let { File(it) }
            11 -> {
                // Text from the worker's temp file takes priority over the inline "param" string;
                // when neither is present the !! throws.
                val json = worker.tempFile.value?.readText()
                    ?: worker.inputData.getString("param")!!
                AbstractAppHelper.getGson2().fromJson(json, AnswerParamsEntity::class.java) as AnswerParamsEntity
            }
            12 -> worker.inputData.getLong("userId", 0L)
            else -> worker.inputData.getLong("question_id", 0L)
        }
    }
}
