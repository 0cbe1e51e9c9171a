/*
 * Reads one value from an AnswerWorker's input data, with the integer kind choosing which key to
 * read, and exposes it as a zero-argument function.
 */
package app.answer

import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import java.io.File
import com.google.gson.Gson

class AnswerPrefsSupplier(val worker: AnswerWorker, val kind: Int) : () -> Any? {


    /**
     * Missing keys give defaults: 0L for longs, "" for kinds 4, 6 and 7, false for 9, and null for
     * 10. Kind 5 converts the stored int through AnswerType.of. Any kind outside 0–12 reads
     * question_id.
     */
    override fun invoke() = when (kind) {
        0 -> { worker.inputData.getLong("answer_id", 0L) }
        1 -> { worker.inputData.getLong("deleted_image_id", 0L)
        }
        2 -> { worker.inputData.getLong("deleted_audio", 0L)
        }

        3 -> { worker.inputData.getLong("deleted_video", 0L)
        }
        4 -> { (worker.inputData.getString("image_file_path")?: "")
        }
        5 -> { AnswerType.of(worker.inputData.getInt("type", 0))
        }
        6 -> { "audio_file_path".let {
            worker.inputData.getString(it)?: ""
            } }
        7 -> { "video_file_path".let {
            worker.inputData.getString(it)
            ?: ""}

        }
        8 -> { worker.inputData.getLong("owner_user_id", 0L)
        }
        9 -> { worker.inputData.getBoolean("is_native", false)
        }
        10 -> { worker.inputData.getString("param_file")?.let { File(it) }
        }
        11 -> {
            // The worker's temp file text, when present, is parsed instead of the "param" string.
            // With neither, the !! throws.
            Gson().fromJson(worker.tempFile.value?.readText() ?: worker.inputData.getString("param")!!,
            AnswerParamsEntity::class.java)
        }
        12 -> { worker.inputData.getLong("userId", 0L)
        }
        else -> { worker.inputData.getLong("question_id", 0L) }    }
}
