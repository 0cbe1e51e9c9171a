/*
 * Calls the owner's fetchReceipt for one purchase and maps the returned purchaseState to a value
 * posted on the owner's purchasesLiveData. A thrown exception is kept in the Result and nothing is
 * posted. The Result is returned either way, so a caller running one instance per receipt can
 * collect every outcome.
 */
package app.billing

import adapters.Purchase
import billing.Fail
import billing.PendingPurchase
import billing.PurchaseSuccess
import logging.PrintReport
import com.bratetra.alrovio.data.entity.OneTimeProductsReceiptsResponseEntity.OneTimeProductsReceiptsEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one receipt to the server and posts the outcome according to the
 * purchase state the server reports.
 */
class SubmitReceiptLambda(
    private val owner: ReceiptRepository,
    private val receipt: Purchase,
    private val receipts: List<Purchase>,
) : suspend (CoroutineScope) -> Result<OneTimeProductsReceiptsEntity> {

    override suspend fun invoke(scope: CoroutineScope): Result<OneTimeProductsReceiptsEntity> {
        // runCatching turns any exception from fetchReceipt into a failed Result, which skips the
        // when block.
        val result = runCatching { owner.fetchReceipt(receipt.originalJson, receipt.signature) }
        if (result.isSuccess) {
            // Only states 0, 1, 2 and 4 post anything.
            when (result.getOrThrow().purchaseState) {
                0 -> {
                    PrintReport.i("Success = ${receipts.size}")
                    // Posts the whole receipts list, not just this receipt: with three receipts,
                    // each successful call posts all three.
                    owner.purchasesLiveData.postValue(PurchaseSuccess(receipts))
                }
                2 -> {
                    val cause = IllegalStateException("payment process is on hold")
                    PrintReport.e(cause, "OnHold")
                    owner.purchasesLiveData.postValue(PendingPurchase)
                }
                1 -> {
                    val cause = IllegalStateException("Failed to send receipt")
                    PrintReport.e(IllegalStateException("Failed to send receipt"), "Failure")
                    owner.purchasesLiveData.postValue(Fail(cause))
                }
                // States 2 and 4 post the same PendingPurchase.
                4 -> {
                    val cause = IllegalStateException("payment process is on hold")
                    PrintReport.e(cause, "OnHold")
                    owner.purchasesLiveData.postValue(PendingPurchase)
                }
                else -> { /* other states are ignored */ }
            }
        }
        // Returned unchanged, whether a value was posted or not.
        return result
    }
}
