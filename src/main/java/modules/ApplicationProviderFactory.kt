package modules

import app.di.ApplicationModule
import cylavan.CylaVanNotifier
import javax.inject.Provider

/**
 * Kind 0 gives the Application itself; any other kind the CylaVan notification scheduler.
 */
class ApplicationProviderFactory(val module: ApplicationModule, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> module.application
        else -> CylaVanNotifier
    }
}
