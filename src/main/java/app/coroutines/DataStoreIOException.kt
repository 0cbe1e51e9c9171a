package app.coroutines

import java.io.IOException

/**
 * An [IOException] with a message and, optionally, a cause.
 */
class DataStoreIOException : IOException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    /**
     * The code is dropped, and no cause is attached.
     */
    constructor(message: String, code: Int) : super(message, null)
}
