/*
 * Runs one of three repository jobs for a PremiumViewModel, chosen by m. Failures are reported to
 * ErrorReporter instead of being thrown to the caller.
 */
package billing

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import logging.ErrorReporter
import scopes.RepositoryScopeTask
import tasks.CoroutineScopeTask

suspend inline fun PremiumViewModel.runRepositoryTask(m: Int, actor: PremiumViewModel) {
    when(m) {
        // When m is 0, a CoroutineScopeTask runs over the repository, and any error it throws,
        // cancellation included, is only logged.
        0 -> {
            try {
                coroutineScope(CoroutineScopeTask(actor.repository, null, 9))
            } catch (error: Throwable) {
                ErrorReporter.instance.e(error)
            }
        }
        1 -> {
            try {
                // When m is 1, the repository runs with true and then syncProfile runs; if the
                // first call throws, syncProfile is skipped.
                actor.repository.runInCoroutineScope(true)
                actor.syncProfile()
            } catch (e: Throwable) {
                ErrorReporter.instance.e(e)
            }
        }
        else -> {
            // Any other m, for example 2 or -1, runs the repository with false and then a
            // RepositoryScopeTask; errors here are also published to plans as Error.
            try {
                actor.repository.runInCoroutineScope(false)
                coroutineScope(RepositoryScopeTask(actor.repository, null))
            } catch (cancel: CancellationException) {
                // Cancellation is rethrown so that it reaches the caller instead of being logged.
                throw cancel
            } catch (error: Throwable) {
                ErrorReporter.instance.e(error)
                actor.plans.value = Error(error)
            }
        }
    }
}
