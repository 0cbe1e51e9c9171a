package modules

import app.coroutines.AppCoroutineDispatchers
import app.di.ApplicationModule
import javax.inject.Provider

/**
 * Kind 0 gives the application context; any other kind the shared coroutine dispatchers.
 */
class ApplicationFactory(val module: ApplicationModule, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> module.application.applicationContext
        else -> AppCoroutineDispatchers.DEFAULT
    }
}
