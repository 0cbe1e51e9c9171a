package app.premium2

import logging.Logger3
import app.mapping.QuestionDetailItem
import app.questiondetail.dialog.DialogCancelled
import app.questiondetail.dialog.DialogDismissed
import app.questiondetail.dialog.DialogResult
import billing.BillingProduct
import com.bratetra.alrovio.data.entity.ProfileEntity
import cylavan.TagInfo

// Mostly no-op callbacks; one clears an item's hint, one logs. caseIndex selects the behaviour.
internal class PremiumNoOpConsumer(private val caseIndex: Int) : (Any?) -> Any {
    /**
     * Most cases only cast the argument and return Unit, so an argument of another type throws
     * ClassCastException. Case 0 accepts null.
     */
    override fun invoke(obj: Any?): Any = when (caseIndex) {
        0 -> (obj as ProfileEntity?).let { Unit }
        1 -> (obj as TagInfo).let { Unit }
        6 -> (obj as QuestionDetailItem).let { it.showHint = false }
        8 -> (obj as DialogDismissed).let { Unit }
        9 -> (obj as DialogCancelled).let { Unit }
        10 -> (obj as DialogResult).let { Unit }
        11 -> (obj as Throwable).let { Unit }
        12 -> (obj as Throwable).let { Unit }
        13 -> (obj as Throwable).let { Unit }
        19 -> {
            val billingProduct = obj as BillingProduct
            // Case 19 is the only BillingProduct case with an effect. It logs the product's string
            // form.
            Logger3.logger.info("billingStart: sku =  $billingProduct")
            Unit
        }
        20 -> (obj as BillingProduct).let { Unit }
        // The other kinds are library code (see the LibraryParts file beside this one).
        else -> throw IllegalArgumentException("kind not built: $caseIndex")
    }
}
