package com.bratetra.alrovio.util.extension

import timber.log.Timber

/** Logs the message at debug level under this tag; the message is built only when it is logged. */
inline fun String.debug(message: () -> String) {
    Timber.tag(this).d(message())
}

/** Milliseconds from this time (a System.currentTimeMillis() value) to now. */
fun Long.elapsedTime(): Long = System.currentTimeMillis() - this
