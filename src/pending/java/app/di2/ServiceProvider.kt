package app.di2

import billing.BillingManager
import di.internal.InstanceProvider
import share.ShareHandler
import java.util.Locale

class ServiceProvider(val module: AppModule, val id: Int) : InstanceProvider {
    override fun get(): Any? {
        // Id 0 builds a new BillingManager on every call; any other id builds a new ShareHandler.
        when (id) {
            0 -> {
                val result = BillingManager(module.application)
                return result
            }
            else -> {
                // The country is read, but the same handler is returned for every country.
                val country = Locale.getDefault().country.lowercase()
                return ShareHandler()
            }
        }
    }
}
