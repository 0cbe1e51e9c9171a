/*
 * Chooses the purchase type passed to the owner's billing lifecycle query from kind: 0 asks for
 * "inapp", any other value asks for "subs", each with its own SwitchingFunction argument.
 */
package app.billing

import app.lambda.SwitchingFunction
import kotlinx.coroutines.CoroutineScope

/** Queries one-time products (kind 0) or subscriptions (any other kind). */
class QueryPurchasesLambda(
    private val owner: ReceiptRepository,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Only 0 selects in-app, so kind 1 and kind -1 both query "subs"; the query's result is
        // returned as it is.
        0 -> owner.billingLifecycle.queryPurchases(
            "inapp",
            SwitchingFunction(1),
        )
        else -> owner.billingLifecycle.queryPurchases(
            "subs",
            SwitchingFunction(2),
        )
    }
}
