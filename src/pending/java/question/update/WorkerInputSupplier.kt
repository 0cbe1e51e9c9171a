package question.update

import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.data.worker.questionupdate.QuestionWorker
import common.BillingUtils
import kotlin.jvm.functions.Function0

/** Reads one of the worker's input values, chosen by index. */
class WorkerInputSupplier<T>(
        val worker: QuestionWorker, val index: Int) : Function0<T> {

    /**
     * index selects the key; the result is cast unchecked to T, so callers must request the
     * matching type.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): T {
        @Suppress("UNCHECKED_CAST")
        return when (index) {
            0 -> {
                // Stored as an ordinal; an ordinal outside HttpMethod values throws on lookup.
                val ordinal = worker.input.data.getInt("type")
                val inputPayloadType = HttpMethod.values()[ordinal]
                inputPayloadType
            }
            1 -> worker.input.data.getLong(
                "deleted_video",
                0L
            )
            // Missing paths read as an empty string, the same default the scheduler writes.
            2 -> worker.input.data.getString("imageFilePath") ?: ""
            3 -> worker.input.data.getString("audioFilePath") ?: ""
            4 -> worker.input.data.getString("video_file_path") ?: ""
            5 -> worker.input.data.getInt("update_finished_message")
            6 -> worker.input.data.getBoolean("isTutorial")
            7 -> {
                // put_param must be present; a missing value throws here rather than yielding a
                // null entity.
                val json = worker.input.data.getString("put_param")!!
                val parsedQuestionParams =
                    BillingUtils.gson().fromJson(QuestionEditParamsEntity::class.java, json) as QuestionEditParamsEntity
                parsedQuestionParams
            }
            8 -> {
                val json = worker.input.data.getString("post_param")!!
                val parsedQuestionParams =
                    BillingUtils.gson().fromJson(QuestionPostParamsEntity::class.java, json) as QuestionPostParamsEntity
                parsedQuestionParams
            }
            9 -> worker.input.data.getLong(
                "userId",
                0L
            )
            10 -> worker.input.data.getLong(
                "questionId",
                0L
            )
            11 -> worker.input.data.getLong(
                "deletedImageId",
                0L
            )
            else -> worker.input.data.getLong(
                "deletedAudio",
                0L
            )
        } as T
    }
}
