/*
 * Emits one captured TimestampValue to a FlowRepository. When caseId is 0 it is wrapped in a
 * TimestampUpdate, and any other caseId emits it as is.
 */
package app.coroutines

import app.flow.FlowRepository
import app.flow.TimestampUpdate
import app.flow.TimestampValue

class ItemCollectLambda(
    private val caseId: Int,
    private val source: FlowRepository,
    private val item: TimestampValue,
) {
    suspend operator fun invoke() {
        when (caseId) {
            0 -> source.emit(
                TimestampUpdate(item)
            )
            else -> source.emit(item)
        }
    }
}
