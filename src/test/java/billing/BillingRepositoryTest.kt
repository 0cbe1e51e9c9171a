/*
 * Gives BillingRepository two waiting coin purchases through coinStatus and completes one with
 * completePurchases. It then checks the waiting list and purchaseState.
 */
package billing

import android.os.Looper
import api.ApiService
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Coin purchases waiting for the server, and finishing them. */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    /**
     * Builds a Play Billing Purchase from its JSON form; the two purchases differ only by purchase
     * token.
     */
    private fun purchase(token: String) =
        Purchase("""{"productIds":["consumable_120_20210521"],"purchaseToken":"$token"}""", "sig")

    @Test
    fun completedPurchasesLeaveTheWaitingListAndReportSuccess() {
        // A real Retrofit ApiService with a localhost base URL; no server is started for it.
        val api = Retrofit.Builder().baseUrl("http://localhost:9/").build().create(ApiService::class.java)
        val repository = BillingRepository(api)
        val first = purchase("a")
        val second = purchase("b")
        repository.coinStatus.value = listOf(first, second)

        runBlocking { repository.completePurchases(listOf(first)) }
        // Idling the main looper runs whatever completePurchases queued there before the values
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(second), repository.coinStatus.value)
        assertEquals(PurchaseSuccess(listOf(first)), repository.purchaseState.value)
    }
}
