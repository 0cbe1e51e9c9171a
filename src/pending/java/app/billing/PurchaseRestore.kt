/*
 * Runs one of two restore paths, chosen by which constructor was used. Type 0 holds a
 * ReceiptRepository. If the restore is forced and both cached plan lists are non-empty, it
 * republishes the cached lists into the repository's states and skips the sync. Otherwise it runs
 * SubscriptionSync type 2. Type 1 holds a u0_2 session, reads a value from it through d0_2.I, and
 * optionally resets its state before passing the value on through session.g.
 */
package app.billing

import billing.SubsPlans
import com.bratetra.alrovio.AppController
import app.data.mapper.c0_2
import app.data.mapper.k0_2
import kotlinx.coroutines.coroutineScope
import ra.d0_2
import x0.u0_2

class PurchaseRestore private constructor(
    private val type: Int,
    private val forced: Boolean,
    private val owner: Any,
) {
    constructor(session: u0_2, forced: Boolean) : this(1, forced, session)

    constructor(forced: Boolean, repository: ReceiptRepository) : this(0, forced, repository)

    /**
     * Any type other than 0 takes the session path. The public constructors produce only 0 or 1.
     */
    suspend fun run() = when (type) {
        0 -> {
            restore(owner as ReceiptRepository)
        }
        else -> {
            restoreSession(owner as u0_2)
        }
    }

    private suspend fun restore(repository: ReceiptRepository) {
        AppController.getInstance()
        // A forced restore with either list empty still falls through to a full sync.
        if (forced && SubsPlans.discountedPlans.isNotEmpty() && SubsPlans.plans.isNotEmpty()) {
            repository.consumablesState.i(SubsPlans.plans)
            repository.subscriptionsState.i(SubsPlans.discountedPlans)
            return
        }

        // Suspends until the sync and any children it launches have finished.
        coroutineScope {
            SubscriptionSync(repository, 2).run()
        }
    }

    private suspend fun restoreSession(session: u0_2) {
        var selectedText: d3.g_2? = null
        if (!k0_2.c(session.p().b)) {
            selectedText = d0_2.I(session.p())
            if (forced) {
                val end = k0_2.e(session.p().b)
                // The same end value is passed as both arguments, so an end of 5 gives c0_2.b(5,
                // 5).
                val value = u0_2.g(session.p().a, c0_2.b(end, end))
                session.c.invoke(value)
                session.s(m0.d0_2.None)
            }
        }
        // Null when k0_2.c returned true, so nothing is handed on.
        if (selectedText == null) return

        val clipboard = session.g
        if (clipboard != null) {
            (clipboard as t2.g_2).a(g0.c_2.a(selectedText))
        }
    }
}
