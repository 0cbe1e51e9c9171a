package com.bratetra.alrovio.util

import com.a.a.x
import timber.log.Timber

/**
 * Reports errors that the app caught and handled, so that they can still be looked into. The crash
 * reporting service is not part of this build, so each report goes to the app log as an error
 * under the tag "CrashLogger".
 */
class CrashLogger private constructor() {

    fun send(throwable: Throwable?) {
        Timber.tag(TAG).e(throwable, "handled error")
    }

    /** The same report with the data that the caller gathered about the error. */
    fun sendWithData(throwable: Throwable?, data: x) {
        Timber.tag(TAG).e(throwable, "handled error %s", data)
    }

    companion object {
        private const val TAG = "CrashLogger"
        private val instance = CrashLogger()

        @JvmStatic
        fun getInstance(): CrashLogger = instance
    }
}
