package app.api2

import api.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ApiDispatcherHolder
/**
 * Lets Java callers omit the dispatcher and get Dispatchers.IO.
 */
@JvmOverloads
constructor(val apiClient: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO)
