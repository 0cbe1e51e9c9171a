/*
 * Declares a data source that can be observed as a flow, updated through transform functions, and
 * edited inside Transaction2 transactions.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow

internal interface FlowSource2<T> {
    fun observeData(): Flow<T>
    suspend fun updateData(transform: (t: T) -> T): T
    fun fetchItem(state: UpdateSuspendLambda<T>): Any?
    suspend fun runTransaction(block: suspend (Transaction2<T>) -> Any?): Any?
    suspend fun beginEdit(): Transaction2<T>
}
