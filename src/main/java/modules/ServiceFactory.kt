package modules

import app.di.ApplicationModule
import billing.BillingManager
import com.bratetra.alrovio.util.share.ShareTo
import java.util.Locale
import javax.inject.Provider

/**
 * Kind 0 gives a new billing client; any other kind the share helper for the device's country.
 */
class ServiceFactory(val module: ApplicationModule, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> BillingManager(module.application)
        else -> ShareTo(Locale.getDefault().country.lowercase())
    }
}
