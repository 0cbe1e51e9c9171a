package app.billing

import adapters.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Submits every receipt in parallel on the IO dispatcher and waits for all results.
 */
class VerifyAllLambda(
    private val receipts: List<Purchase>,
    private val owner: ReceiptRepository,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        // One coroutine per receipt; an empty list yields no requests and returns an empty list.
        val deferreds = receipts.map { purchase ->
            scope.async(Dispatchers.IO) {
                SubmitReceiptLambda(owner, purchase, receipts).invoke(this)
            }
        }
        // awaitAll fails as soon as any deferred fails, but each submission already wraps its own
        // errors.
        return deferreds.awaitAll()
    }
}
