/*
 * Hands out app-wide objects by id: id 0 gives the module's application context, and any other id
 * gives the shared CoroutineDispatchers instance, each passed through checkProvidesReturn before
 * it is returned.
 */
package app.di2

import app.util.AppHelper
import coroutines.CoroutineDispatchers
import di.internal.InstanceProvider

class ContextProvider(val module: AppModule, val id: Int) : InstanceProvider {
    override fun get(): Any? {
        when (id) {
            0 -> {
                val appContext = module.application.applicationContext
                AppHelper.checkProvidesReturn(appContext)
                return appContext
            }
            else -> {
                val dispatchers = CoroutineDispatchers.instance
                AppHelper.checkProvidesReturn(dispatchers)
                return dispatchers
            }
        }
    }
}
