/*
 * Bundles an ApiService with a CoroutineDispatcher, both set once at construction.
 */
package apirunner

import api.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ApiRequestRunner {
    val client: ApiService
    val dispatcher: CoroutineDispatcher

    constructor(apiClient: ApiService, mode: Int) {
        // Both branches store the given client and Dispatchers.IO, so mode never changes either
        // field.
        when (mode) {
            1 -> {
                this.client = apiClient
                this.dispatcher = Dispatchers.IO
            }
            else -> {
                val io = Dispatchers.IO
                this.client = apiClient
                this.dispatcher = io
            }
        }
    }
}
