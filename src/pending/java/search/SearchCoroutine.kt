/*
 * Runs one step on the given executor, chosen by variant, and returns either the step's outcome
 * paired with the incremental flag or a tagged value, using a page number that depends on that
 * flag.
 */
package search

import x5.c0_2
import x5.d_2
import x5.g0_2
import x5.m0_2

class SearchCoroutine(
    private val executor: c0_2,
    private val page: Int,
    private val variant: Int,
) {
    suspend fun run(incremental: Boolean): Any? =
        if (variant == 1) executeOnce(incremental) else tagged(incremental)

    private suspend fun executeOnce(incremental: Boolean): Pair<m0_2, Boolean> {
        try {
            // Any Throwable is caught and wrapped together with a page number instead of
            // propagating.
            return Pair(c0_2.g(executor, incremental), incremental)
        } catch (exception: Throwable) {
            // A non-incremental run uses the constructor's page; an incremental one reads the page
            // from the executor.
            val delayedPage = if (!incremental) page else executor.h().a()
            return Pair(g0_2(exception, delayedPage), incremental)
        }
    }

    private suspend fun tagged(incremental: Boolean): d_2 {
        val value = executor.j()
        val delayedPage = if (!incremental) page else executor.h().a()
        // A null value is tagged with 0, any other with its hashCode.
        return d_2(value?.hashCode() ?: 0, delayedPage, value)
    }
}
