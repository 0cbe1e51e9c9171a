/*
 * Applies one action to a single untyped argument, chosen by the case index given at construction.
 * The argument is first cast to the type that case expects, then logged, used to set or clear a
 * flag on a question detail item, or formatted as text. Case 7 returns a String and every other
 * case returns Unit. A cast to the wrong type throws ClassCastException before anything else
 * happens.
 */
package app.premium2

import logging.Logger3

import app.billing2.PurchaseCancelled
import app.billing2.PurchaseConstants
import app.billing2.PurchaseError
import app.billing2.PurchaseFailure
import app.billing2.PurchasePending
import app.billing2.PurchaseRestored
import app.billing2.PurchaseResult
import app.billing2.PurchaseSuccessState
import app.billing2.PurchasesSuccess
import app.mapping.QuestionDetailItem
import feedback.IntKeyParam
import billing.BillingProduct
import com.bratetra.alrovio.data.entity.BookmarkEntity

// Library parts of PremiumNoOpConsumer (R8 merge): the kinds that no own file passes, moved as they stood. Stays out of the build.
internal class PremiumNoOpConsumerLibraryParts(private val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any = when (caseIndex) {
        // Moved from PremiumNoOpConsumer: kinds that no own file passes (billing start logged).
        19 -> {
            val billingProduct = obj as BillingProduct
            Logger3.logger.info("billingStart: sku =  $billingProduct")
            Unit
        }
        20 -> (obj as BillingProduct).let { Unit }
        // Cases 2 and 3 both lock interaction and case 4 unlocks it. The item is changed in place,
        // and the assignment makes the result Unit.
        2 -> (obj as QuestionDetailItem).let { it.isInteractionLocked = true }
        3 -> (obj as QuestionDetailItem).let { it.isInteractionLocked = true }
        4 -> (obj as QuestionDetailItem).let { it.isInteractionLocked = false }
        5 -> (obj as QuestionDetailItem).let { it.showHint = true }
        // Arrays are printed with contentToString so their elements appear. For example, key "ids"
        // with value arrayOf(1, 2) gives "ids : [1, 2]". A key that is not a String makes the cast
        // throw.
        7 -> (obj as Map.Entry<*, *>).let { entry -> val key = entry.key as String; val value = entry.value; val str = if (value is Array<*>) value.contentToString() else value; "$key : $str" }
        14 -> (obj as Throwable).let { Unit }
        15 -> (obj as Throwable).let { Unit }
        16 -> (obj as Throwable).let { Unit }
        17 -> (obj as Throwable).let { Unit }
        18 -> {
            val purchaseResult = obj as PurchaseResult
            // Every branch yields Unit, so the cast is the only effect of case 18.
            when (purchaseResult) {
                PurchaseSuccessState.Default -> Unit
                is PurchaseCancelled -> Unit
                PurchaseConstants.IDLE -> Unit
                is PurchaseError -> Unit
                PurchaseConstants.LOADING -> Unit
                is PurchasePending -> Unit
                is PurchaseFailure -> Unit
                is PurchaseRestored -> Unit
                PurchaseConstants.DONE -> Unit
                is PurchasesSuccess -> Unit
            }
        }
        21 -> (obj as BillingProduct).let { Unit }
        22 -> (obj as BillingProduct).let { Unit }
        23 -> (obj as BillingProduct).let { Unit }
        24 -> (obj as BookmarkEntity).let { Unit }
        25 -> (obj as Long?).let { Unit }
        26 -> (obj as String).let { Unit }
        27 -> (obj as Long).let { Unit }
        28 -> (obj as List<*>?).let { Unit }
        else -> (obj as IntKeyParam?).let { Unit }
    }
}
