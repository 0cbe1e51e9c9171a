package logging

import timber.log.Timber

/**
 * The app's logger: hands messages and caught errors to Timber.
 */
object AppLogger {
    val instance: AppLogger get() = this
    val shared: AppLogger get() = this

    fun e(error: Throwable) = Timber.e(error)

    fun error(error: Throwable) = Timber.e(error)

    fun d(message: String) = Timber.d(message)
}
