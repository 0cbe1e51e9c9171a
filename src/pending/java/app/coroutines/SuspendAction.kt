package app.coroutines

import app.contact.EditQuestionViewModel
import app.coroutines2.SwitchingSuspendLambda
import residence.ResidenceSettingsViewModel
import app.sync.SyncSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspending action whose behaviour is selected by [branch]. */
class SuspendAction(val input: Any?, val branch: Int) : suspend () -> Any? {
    /** The order its callers build it in: the input, the continuation (null, unused), the branch. */
    constructor(input: Any?, continuation: Continuation<*>?, branch: Int) : this(input, branch)

    override suspend fun invoke(): Any? {
        when (branch) {
            1 -> return (input as SuspendTask).invoke()
            2 -> return (input as SyncSource).holder.apiClient.refresh()
            3 -> return (input as EditQuestionViewModel).repository.apiClient.reload()
            4 -> {
                val repository = (input as ResidenceSettingsViewModel).repository
                // The repository work runs on the IO dispatcher.
                return withContext(Dispatchers.IO, SwitchingSuspendLambda(repository, null, 24))
            }
            // Branch 0 and the fallback were library code (see SuspendActionLibraryParts).
            else -> throw NotImplementedError()
        }
    }
}
