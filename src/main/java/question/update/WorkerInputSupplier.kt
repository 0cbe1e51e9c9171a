/*
 * Reads one field from a QuestionWorker's input data, picked by index, and returns it as T when
 * invoked. Most indexes map straight to a key written by QuestionUpdateScheduler. Index 0 turns
 * the stored "type" int into an HttpMethod by ordinal, and indexes 7 and 8 parse stored JSON back
 * into params entities with Gson. The cast to T is unchecked, so the caller must pick a T that
 * matches the index, or a ClassCastException surfaces where the value is used.
 */
package question.update

import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.data.worker.questionupdate.QuestionWorker
import com.google.gson.Gson
import kotlin.jvm.functions.Function0

/** Reads one of the worker's input values, chosen by index. */
class WorkerInputSupplier<T>(
        val worker: QuestionWorker, val index: Int) : Function0<T> {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): T {
        // Any index not listed, including negatives and values above 11, falls to the last branch
        // and reads "deletedAudio".
        @Suppress("UNCHECKED_CAST")
        return when (index) {
            0 -> {
                val ordinal = worker.inputData.getInt("type", 0)
                // The scheduler stores type 1, which selects the second HttpMethod constant. A
                // missing key gives 0, the first constant. An ordinal outside the enum throws
                // ArrayIndexOutOfBoundsException.
                val inputPayloadType = HttpMethod.values()[ordinal]
                inputPayloadType
            }
            1 -> worker.inputData.getLong(
                "deleted_video",
                0L
            )
            2 -> worker.inputData.getString("imageFilePath") ?: ""
            3 -> worker.inputData.getString("audioFilePath") ?: ""
            4 -> worker.inputData.getString("video_file_path") ?: ""
            5 -> worker.inputData.getInt("update_finished_message", 0)
            6 -> worker.inputData.getBoolean("isTutorial", false)
            7 -> {
                // Requires "put_param" to be present; if it is absent, !! throws
                // NullPointerException before parsing.
                val json = worker.inputData.getString("put_param")!!
                val parsedQuestionParams =
                    Gson().fromJson(json, QuestionEditParamsEntity::class.java) as QuestionEditParamsEntity
                parsedQuestionParams
            }
            8 -> {
                // Requires "post_param" to be present; if it is absent, !! throws
                // NullPointerException.
                val json = worker.inputData.getString("post_param")!!
                val parsedQuestionParams =
                    Gson().fromJson(json, QuestionPostParamsEntity::class.java) as QuestionPostParamsEntity
                parsedQuestionParams
            }
            9 -> worker.inputData.getLong(
                "userId",
                0L
            )
            10 -> worker.inputData.getLong(
                "questionId",
                0L
            )
            // An absent id reads as 0L, the same value the scheduler stores for a null deletion
            // id.
            11 -> worker.inputData.getLong(
                "deletedImageId",
                0L
            )
            else -> worker.inputData.getLong(
                "deletedAudio",
                0L
            )
        } as T
    }
}
