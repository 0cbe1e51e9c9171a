/*
 * Runs one suspend action chosen by type against an object whose expected class depends on that
 * type: fetching the account, loading an edit, reading residence countries on the IO dispatcher,
 * flushing pending session filters, or invoking a generic action. If the type and the object's
 * class do not match, the cast throws ClassCastException.
 */
package app.account

import app.action.SuspendAction
import app.tormemex.QuestionEditViewModel
import app.residence.ResidenceSettingsViewModel
import app.session.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActionCoroutine(val any: Any?, val type: Int) {
    suspend fun execute(): Any =
        when (type) {
            0 -> {
                (any as AccountViewModel)
                    .repository
                    .api
                    .fetchAccount()
            }
            1 -> {
                (any as QuestionEditViewModel)
                    .repository
                    .api
                    .loadEdit()
            }
            2 -> {
                val repository = (any as ResidenceSettingsViewModel).repository
                // Switches to IO so the repository call does not block the caller's dispatcher.
                withContext(Dispatchers.IO) {
                    repository.getResidenceCountries()
                }
            }
            3 -> {
                with(any as SessionState) {
                    // Waits for the session to be ready before reading the pending pair. A null
                    // pair skips the flush, but done is still set.
                    awaitReady()
                    val snapshot = takePair()
                    if (snapshot != null) {
                        val categoryId = snapshot.first
                        val selection = snapshot.second
                        // When session is null, nothing is flushed, yet the state is still marked
                        // done below.
                        session?.flushPendingFiltersInternal(categoryId, selection)
                    }
                    this.done = true
                }
            }
            else -> {
                (any as SuspendAction).invoke()
            }
        }
}
