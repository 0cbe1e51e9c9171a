package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Holds the IO and main dispatchers used across the app.
 */
data class AppCoroutineDispatchers(val io: CoroutineDispatcher, val main: MainCoroutineDispatcher) {

    companion object {
        @JvmField
        val DEFAULT = AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Main)
    }
}
