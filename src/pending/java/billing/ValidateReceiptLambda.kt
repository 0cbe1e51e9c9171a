/*
 * Runs ProductPurchaseLauncher for the given membership as a block on the IO dispatcher and
 * suspends until it finishes.
 */
package billing

import android.app.Activity
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing.ProductPurchaseLauncher

suspend inline fun PremiumViewModel.validateReceipt(
    activity: Activity,
    listener: SearchViewModel,
    membership: ReceiptParams.MemberShip
) {
    try {
        withContext(Dispatchers.IO, ProductPurchaseLauncher(repository, membership, listener, activity, null))
    } catch (error: Throwable) {
        // A throw from the block is stored in plans as Fail; this runs after withContext has
        // returned to the caller's context.
        plans.value = Fail(error)
    }
}
