package app.billing

import adapters.Purchase
import android.util.Base64
import com.bratetra.alrovio.data.entity.OneTimeProductsReceiptsResponseEntity
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import kotlinx.coroutines.CoroutineScope
import async2.awaitCall
import retrofit2.Response

/**
 * Sends a purchase receipt to the server. When the first endpoint answers 404 the
 * receipt is sent as a one-time product instead. The purchase is acknowledged once
 * the server accepted it; the result of the first request is returned.
 */
class VerifyReceiptLambda(
    private val receipt: Purchase,
    private val owner: ReceiptRepository,
) : suspend (CoroutineScope) -> Result<Response<*>> {

    override suspend fun invoke(scope: CoroutineScope): Result<Response<*>> {
        val b64Receipt = Base64.encodeToString(
            receipt.originalJson.toByteArray(Charsets.UTF_8),
            Base64.DEFAULT,
        )
        val coinsResult = runCatching {
            // execute() blocks the calling thread, so invoke should run off the main thread.
            owner.apiClient.verifyCoinReceipt(ReceiptParams(b64Receipt, receipt.signature)).execute()
        }
        if (coinsResult.isFailure) {
            return coinsResult
        }
        val coinsResponse = coinsResult.getOrThrow()
        // Any non-404 answer, error codes included, ends here; only a successful one is
        // acknowledged.
        if (coinsResponse.code() != 404) {
            if (coinsResponse.isSuccessful) {
                owner.acknowledgePurchase(receipt)
            }
            return coinsResult
        }

        // A failure of this fallback is only used to skip acknowledgement and is not returned.
        val sent: Result<OneTimeProductsReceiptsResponseEntity> = runCatching {
            owner.apiClient.verifyOneTimeProductReceipts(ReceiptParams(b64Receipt, receipt.signature)).awaitCall()
        }
        if (sent.isSuccess) {
            owner.acknowledgePurchase(receipt)
        }
        // The caller receives the original 404 response even when the fallback succeeded.
        return coinsResult
    }
}
