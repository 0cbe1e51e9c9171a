/*
 * Performs one operation on a purchase, chosen by type. Type 0 consumes it. Type 1 consumes it on
 * the IO dispatcher and posts the outcome to purchasesLiveData. Any other type sends the receipt
 * to the server for verification. Each path returns a Result instead of throwing.
 */
package app.billing

import android.util.Base64
import billing.Consumed
import billing.Fail
import app.async2.AsyncUtils
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class PurchaseTask(
    private val repository: ReceiptRepository,
    private val purchaseData: rb.i_2,
    private val type: Int,
) {
    suspend fun run(scope: CoroutineScope) = when (type) {
        0 -> consume()
        1 -> consumeAsync(scope)
        else -> acknowledge()
    }

    private suspend fun consume() = runCatching { repository.billingLifecycle.consumePurchase(purchaseData) }

    private suspend fun consumeAsync(scope: CoroutineScope): Result<String> {
        val liveData = repository.purchasesLiveData
        // Starting the work and awaiting it at once moves it to IO while the caller still suspends
        // until it completes.
        val result = scope.async(Dispatchers.IO) { consume() }.await()
        // Exactly one of these two posts fires, because a Result is either success or failure.
        result.onSuccess { liveData.i(Consumed(it)) }
        result.exceptionOrNull()?.let { liveData.i(Fail(it)) }
        return result
    }

    private suspend fun acknowledge() = runCatching {
        // Base64.DEFAULT inserts line breaks into long output, so the encoded JSON may contain
        // newlines.
        val encodedOriginalJson = Base64.encodeToString(purchaseData.a.toByteArray(), Base64.DEFAULT)
        val receiptParams = ReceiptParams(encodedOriginalJson, purchaseData.b, repository.membership)
        AsyncUtils.awaitCall(repository.apiClient.verifySubscriptionReceipt(receiptParams))
        // Yields Result<Unit>, discarding the server's response body.
        Unit
    }
}
