/*
 * Builds CoinViewModel on an ApiDispatcherHolder whose ApiService proxy throws on every call. It
 * then reads the view model's state right after construction.
 */
package app.viewmodel2

import api.ApiService
import app.api2.ApiDispatcherHolder
import com.bratetra.alrovio.data.preference.UserPrefEntity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coin screen shows its loading state before the first result arrives. */
@RunWith(RobolectricTestRunner::class)
class CoinViewModelTest {
    /**
     * Every API call throws UnsupportedOperationException, so the assertions can only see state
     * set before any request result.
     */
    private val repository = ApiDispatcherHolder(Proxy.newProxyInstance(
        ApiService::class.java.classLoader, arrayOf(ApiService::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as ApiService)

    @Test
    fun coinScreenStartsLoadingWithNoResult() {
        val vm = CoinViewModel(UserPrefEntity(), repository)
        assertEquals(true, vm.isLoading.value)
        assertNull(vm.result.value)
    }
}
