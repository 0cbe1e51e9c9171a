/*
 * Builds a suspending write step that stores store.h().a() in the shared IntRef, passes scope to
 * the write scope, and optionally reports a c_2 entry.
 */
package app.coroutines

import app.coroutines.c_2
import app.coroutines.k0_2
import app.coroutines.t0_2
import kotlin.jvm.internal.Ref

fun UpdateSuspendLambda(
    result: Ref.IntRef,
    store: k0_2,
    scope: Any?,
    apply: Boolean,
): suspend (t0_2) -> Unit = { writeScope ->
    result.element = store.h().a()
    writeScope.b(scope)

    if (apply) {
        // A null scope contributes hash 0 to the c_2 entry.
        store
            .h
            .B(c_2(scope, scope?.hashCode() ?: 0, result.element))
    }
}
