package logging

import timber.log.Timber

/**
 * The app's log calls, handed to Timber: errors (e, error, report, w, warning) with their
 * throwable, messages at debug, info or warn level.
 */
open class TimberLogger {
    fun e(error: Throwable?) = Timber.e(error)

    fun error(error: Throwable?) = Timber.e(error)

    fun report(error: Throwable?) = Timber.e(error)

    fun w(error: Throwable?) = Timber.w(error)

    fun warning(error: Throwable?) = Timber.w(error)

    fun warn(error: Throwable?) = Timber.w(error)

    fun warn(message: String) = Timber.w(message)

    fun warn(tag: String, message: String, error: Throwable?) = Timber.tag(tag).w(error, message)

    fun d(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    fun log(error: Throwable?) = Timber.d(error)

    fun info(message: String) = Timber.i(message)

    fun logInfo(message: String) = Timber.i(message)

    /** Logs the calling method's name. */
    fun trace() = Timber.v(Throwable().stackTrace.getOrNull(1)?.methodName ?: "")
}
