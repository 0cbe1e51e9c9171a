/*
 * Checks, under Robolectric, that product ids resolve to plans of the right type, and that
 * processing a purchase whose signature does not verify finishes without reaching the server or
 * the billing client.
 */
package app.billing

import api.ApiService
import billing.BillingManager
import billing.Plan
import billing.ProductType
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** Which store purchases reach the server. */
@RunWith(RobolectricTestRunner::class)
class ReceiptRepositoryTest {

    @Test
    fun plansTellConsumablesFromSubscriptions() {
        // A subscription id and a consumable id each resolve to a plan of their own type, and an
        // id that matches no plan gives null.
        assertEquals(ProductType.Subscription, Plan.fromProductId("premium_480_m")!!.type)
        assertEquals(ProductType.Consumable, Plan.fromProductId("consumable_120_20210521")!!.type)
        assertNull(Plan.fromProductId("unknown_product"))
    }

    @Test
    fun purchaseWithUnverifiedSignatureIsDropped() {
        // Neither the server (port 9 has none) nor the billing client (never created) may be
        // reached, or processing throws.
        val api = Retrofit.Builder().baseUrl("http://localhost:9/").build().create(ApiService::class.java)
        val repository = ReceiptRepository(BillingManager(RuntimeEnvironment.getApplication()), api)
        // The product id here is one the lookup above resolves, so the purchase carries a known
        // product.
        val json = """{"productIds":["consumable_120_20210521"],"purchaseToken":"token","acknowledged":true}"""

        // The test has no assertion: it passes as long as processPurchases returns without
        // throwing.
        runBlocking { repository.processPurchases(listOf(Purchase(json, "c2lnbmF0dXJl"))) }
    }
}
