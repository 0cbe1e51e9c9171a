/*
 * Calls purchaseMembership on the view model's repository under Dispatchers.IO, passing the
 * activity, membership and callback. Any throwable, including one from the repository lookup, is
 * posted as PurchaseFailure on productsLiveData instead of propagating.
 */
package app.billing2

import android.app.Activity
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuyMembershipCoroutine(
    private val owner: BillingViewModel,
    private val activity: Activity,
    private val callback: PurchaseCallback,
    private val membership: ReceiptParams.MemberShip,
) {
    suspend fun run() {
        try {
            val repo = owner.billingRepository
            withContext(Dispatchers.IO) {
                repo.purchaseMembership(
                    activity,
                    membership,
                    callback
                )
            }
        } catch (e: Throwable) {
            owner.productsLiveData.i(PurchaseFailure(e))
        }
    }
}
