package app.sticker2

import app.util.BillingUtils
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.worker.stickerpost.StickerPostWorker

/**
 * Kind 0 throws if the "answer" input string is missing, because of the non-null assertion; other
 * kinds yield 0 when "questionId" is absent.
 */
internal class StickerPostSupplier(
    private val worker: StickerPostWorker,
    private val kind: Int,
) : () -> Any? {

    /*
        Supplies values read from the worker's input data.

        Kind 0 reads the "answer" input value and converts it into an
        [AnswerParams] instance.
        Any other kind returns the "questionId" input value (0 if absent).
    */
    override fun invoke(): Any? =
        when (kind) {
            // The parsed value is cast as nullable, so a JSON null body gives null instead of
            // throwing.
            0 -> BillingUtils.jsonParser().fromJson(
                AnswerParams::class.java,
                worker.inputData.getString("answer")!!
            ) as AnswerParams?
            else -> worker.inputData.getLong("questionId", 0L)
        }
}
