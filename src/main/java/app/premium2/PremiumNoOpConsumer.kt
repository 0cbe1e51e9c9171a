package app.premium2

import app.mapping.QuestionDetailItem
import app.questiondetail.dialog.AiAnswerOptionDialog
import app.questiondetail.dialog.QuestionDetailOptionDialog
import com.bratetra.alrovio.data.entity.ProfileEntity
import cylavan.TagInfo

// No-op callbacks; caseIndex selects the type that the argument is cast to.
internal class PremiumNoOpConsumer(private val caseIndex: Int) : (Any?) -> Any {
    /**
     * Most cases only cast the argument and return Unit, so an argument of another type throws
     * ClassCastException. Case 0 accepts null.
     */
    override fun invoke(obj: Any?): Any = when (caseIndex) {
        0 -> (obj as ProfileEntity?).let { Unit }
        1 -> (obj as TagInfo).let { Unit }
        // The question row's ticket hint is cleared once its balloon opened the option sheet (app.purchase.ClickHandler kind 3).
        6 -> (obj as QuestionDetailItem).let { it.showHint = false }
        8 -> (obj as AiAnswerOptionDialog.Action).let { Unit }
        // The action of an icon option row, which IconOption types as Any?.
        9 -> obj.let { Unit }
        10 -> (obj as QuestionDetailOptionDialog.Action).let { Unit }
        11 -> (obj as Throwable).let { Unit }
        12 -> (obj as Throwable).let { Unit }
        13 -> (obj as Throwable).let { Unit }
        // The other kinds (library code, and 19, 20, which no own file passes) stand in the
        // LibraryParts file beside this one.
        else -> throw IllegalArgumentException("kind not built: $caseIndex")
    }
}
