/*
 * Observes CoinBillingViewModel.mediator while the repository's billing items and the view model's
 * pending purchases are set, checking that each new value pairs the latest of both lists.
 */
package app.ralnoza

import api.ApiService
import billing.BillingRepository
import coin.CoinRepository
import com.android.billingclient.api.Purchase
import com.bratetra.alrovio.data.entity.OneTimeProductUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CoinBillingViewModelTest {

    @Test
    fun mediatorCombinesTheUnitsOnSaleWithThePendingPurchases() {
        // Any call on this ApiService throws, so the test relies only on LiveData values set by
        // hand.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ApiService
        val repository = BillingRepository(api)
        val viewModel = CoinBillingViewModel(repository, CoinRepository())
        val seen = ArrayList<Pair<List<OneTimeProductUnit>, List<Purchase>>>()
        // observeForever makes the mediator active; without an observer it would not combine its
        // sources.
        viewModel.mediator.observeForever { seen.add(it) }

        // Pending items start as an empty list, so the first value already holds both sides.
        assertEquals(Pair(emptyList<OneTimeProductUnit>(), emptyList<Purchase>()), seen.last())

        val unit = OneTimeProductUnit(1, "coin_100", 100, 10, "120", "JPY")
        repository.billingItems.value = listOf(unit)
        // Purchase parses its first argument as JSON, so it must be a valid JSON object.
        val purchase = Purchase("{\"orderId\":\"GPA.1\"}", "signature")
        viewModel.pendingItems.value = listOf(purchase)

        // Both values are set on the main thread, so the observer has already run by this point.
        assertEquals(Pair(listOf(unit), listOf(purchase)), seen.last())
    }
}
