package app.answer

import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import java.io.File
import json.JsonParsers

class AnswerPrefsSupplier(val worker: AnswerWorker, val kind: Int) : () -> Any? {


    override fun invoke() = when (kind) {
        0 -> { worker.b.b.c("answer_id", 0L) }
        1 -> { worker.b.b.c("deleted_image_id", 0L)
        }
        2 -> { worker.b.b.c("deleted_audio", 0L)
        }

        3 -> { worker. b.b.c("deleted_video", 0L)
        }
        4 -> { (worker. b.b.d("image_file_path")?: "")
        }
        // The stored ordinal indexes the enum directly, so an out-of-range value throws rather
        // than falling back.
        5 -> { SupplementCategory.values()[worker. b.b.b("type")]
        }
        6 -> { "audio_file_path".let {
            worker. b.b.d(it)?: ""
            } }
        7 -> { "video_file_path".let {
            worker. b.b.d(it)
            ?: ""}

        }
        8 -> { worker.b.b.c("owner_user_id", 0L)
        }
        9 -> { worker. b.b.a("is_native")
        }
        10 -> { worker. b.b.d("param_file")?.let { File(it) }
        }
        11 -> {
            // A readable temp file takes priority over the stored "param" string; when both are
            // missing, the !! throws.
            JsonParsers.shared().parse(AnswerParamsEntity::class.java,
            worker.tempFile.value?.readText() ?: worker. b.b.d("param")!!)
        }
        12 -> { worker.b.b.c("userId", 0L)
        }
        else -> { worker.b.b.c("question_id", 0L) }    }
}
