@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.engine

import bounds.BoundsProvider
import com.google.android.gms.measurement.internal.a_2
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineName

/**
 * A pending request holding a provider of the current bounds and the continuation waiting on it.
 */
class PendingRequest(
    @JvmField val bounds: BoundsProvider,
    @JvmField val continuation: CancellableContinuationImpl<Unit>
) {
    override fun toString(): String {
        // The coroutine name, when present, goes into the text, giving "Request@hash[name](...)";
        // otherwise only "(".
        val s = continuation.context[CoroutineName]
        val name = s?.let { s.name }
        val logTag =
            (name?.let { a_2.g("[", name, "](") }) ?: "("
        return "Request@${hashCode().toString(16)}$logTag" +
                "currentBounds()=${bounds.invoke()}, continuation=${continuation}" +
                ")"
    }
}
