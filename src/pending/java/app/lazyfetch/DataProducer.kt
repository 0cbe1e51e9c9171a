/*
 * Adapts a category-to-value function into a CoroutineScopeLambda by delegating produce to it.
 */
package app.lazyfetch

import recovery.CoroutineScopeLambda
import recovery.SupplementCategory

class DataProducer(@JvmField val produceNewData: (SupplementCategory) -> Any?) : CoroutineScopeLambda {
    override fun produce(category: SupplementCategory) = produceNewData(category)
}
