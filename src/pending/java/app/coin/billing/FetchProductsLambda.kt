/*
 * Starts a billing flow for one PremiumPlan on the IO dispatcher and reports any thrown error to
 * billingState as a Fail.
 */
package app.coin.billing

import android.app.Activity
import billing.Fail
import billing.PremiumPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchProductsLambda(
    private val viewModel: CoinBillingViewModel,
    private val activity: Activity,
    private val request: PremiumPlan
) {
    suspend operator fun invoke() {
        val repo = viewModel.billingRepository
        runCatching {
            withContext(Dispatchers.IO) {
                repo.launchBillingFlow(request, activity)
            } as List<*>
        }.onFailure {
            viewModel.billingState.i(Fail(it))
        }
    }
}
