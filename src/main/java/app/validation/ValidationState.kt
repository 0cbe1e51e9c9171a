package app.validation

import app.changepassword.BlockUsersPresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.await
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies launched by the screens; [kind] selects the body. Kind 7 (BlockUsersFragment's
 * onResume) loads the blocked users into the list, with the loading view shown meanwhile.
 */
class ValidationState(
    val target: Any?,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val presenter = target as BlockUsersPresenter
        val view = presenter.view
        view.setLoading(true)
        try {
            view.showUsers(presenter.apiClient.getBlockedUsers().await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed load leaves the list as it was.
            Timber.e(e)
        } finally {
            view.setLoading(false)
        }
    }
}
