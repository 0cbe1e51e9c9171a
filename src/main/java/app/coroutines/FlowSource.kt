/*
 * Declares suspending transform-based updates plus a flow of the data.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow

interface FlowSource {
    suspend fun updateData(
        block: suspend (Any?) -> Any?,
    ): Any?

    fun flow(): Flow<*>
}
