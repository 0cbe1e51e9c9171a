/*
 * Holds an API client and a coroutine dispatcher that defaults to the IO dispatcher, and builds
 * the PayPal account from the email in the diamond preference without calling the client.
 */
package app.api2

import api.ApiService
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.preference.DiamondPref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ApiDispatcherHolder
/**
 * The annotation also gives Java callers a constructor that takes only the client.
 */
@JvmOverloads
constructor(val apiClient: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * The PayPal account stored with the profile's diamond data.
     */
    suspend fun getPaypalAccount(): PaypalAccountEntity = PaypalAccountEntity(DiamondPref.diamond.paypalAccountEmail)
}
