package startup

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * What AppController sets up first by reading [value]: an rx error that no subscriber takes is
 * logged instead of crashing the app.
 */
object StartupDefaults {
    val value: Unit = RxJavaPlugins.setErrorHandler { Timber.e(it) }
}
