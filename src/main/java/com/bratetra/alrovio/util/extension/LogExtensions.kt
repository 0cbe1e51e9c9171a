package com.bratetra.alrovio.util.extension

import timber.log.Timber

/** Logs the message at debug level under this tag; the message is built only when it is logged. */
inline fun String.debug(message: () -> String) {
    Timber.tag(this).d(message())
}

/** Milliseconds from this time (a System.currentTimeMillis() value) to now. */
fun Long.elapsedTime(): Long = System.currentTimeMillis() - this

/**
 * The A/B test group that the signed-in user is in (ABTest.abcA), as the logs' "test" field
 * carries it; empty when no user is signed in.
 */
fun test(): String =
    com.bratetra.alrovio.domain.model.UserModel.currentUser?.let { com.bratetra.alrovio.util.ab.ABTest.abcA(it.id).name } ?: ""
