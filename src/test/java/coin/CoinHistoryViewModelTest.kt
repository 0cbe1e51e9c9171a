/*
 * Loads coin history twice through CoinHistoryViewModel, over an ApiService proxy that answers
 * only getCoinHistories. The proxy records the call's first argument and always returns one shared
 * response; the test checks which LiveData each history type fills.
 */
package coin

import android.os.Looper
import api.ApiService
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoinHistoryViewModelTest {
    private val response = CoinHistoriesResponseEntity()
    private val askedTypes = mutableListOf<Any?>()
    /**
     * Any other method throws with its name, so an unexpected call fails the test visibly.
     */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        if (method.name != "getCoinHistories") throw UnsupportedOperationException(method.name)
        askedTypes += args[0]
        response
    } as ApiService

    @Test
    fun eachHistoryTypeFillsOnlyItsOwnList() {
        // Dispatchers.Unconfined starts the request on the calling thread, inside loadHistory.
        val viewModel = CoinHistoryViewModel(ApiDispatcherHolder(api, Dispatchers.Unconfined))

        viewModel.loadHistory(CoinHistoryType.DEBIT, 1)
        // Idling the main looper lets values delivered there reach the LiveData before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(response, viewModel.records.value)
        // DEBIT filled records only; history is still null.
        assertNull(viewModel.history.value)

        viewModel.loadHistory(CoinHistoryType.CREDIT, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(response, viewModel.history.value)
        // The type went to the API as its lower-case name, in call order: debit, then credit.
        assertEquals(listOf("debit", "credit"), askedTypes)
    }
}
