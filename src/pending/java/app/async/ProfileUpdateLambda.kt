/*
 * Runs a profile-name update as a coroutine body chosen by an integer case, with the untyped state
 * slots cast per case: for case 6 they hold a presenter, the new name, the cached profile and a
 * token. It shows a loading dialog, sends the name on the IO dispatcher only when it differs from
 * the cached one, then refreshes the cache and profile and finishes the screen with the fetched
 * model. Failures end in a toast, a crash report and dialog dismissal.
 */
package app.async

import android.widget.Toast
import apierror.parseError
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.ErrorMessages
import exceptions.ProfileUpdateException
import executor.DialogHelper
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import app.profileedit.ProfileEditPresenter
import retrofit2.HttpException
import userupdate.UserNameUpdateSource

/** Coroutine bodies for several unrelated callers; [caseId] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ProfileUpdateLambda(
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is unused; only caseId picks the body.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return when (caseId) {
            // The other cases, which no own file passes, stand in ProfileUpdateLambdaLibraryParts.kt.
            6 -> runProfileUpdate()
            else -> throw IllegalArgumentException("ProfileUpdateLambda has no case $caseId")
        }
    }

    private suspend fun runProfileUpdate() {
        val presenter = stateA as ProfileEditPresenter
        val name = stateB as String
        val dispatchers = presenter.dispatchers
        try {
            val view = presenter.view
            // Checking the tag first keeps a second loading dialog from being added when one is
            // already showing.
            if (view.supportFragmentManager.findFragmentByTag("loadingDialog") == null) {
                DialogHelper.showDialog(view.loadingDialog.value, view.supportFragmentManager, "loadingDialog")
            }
            // When the name matches the cache, no request is sent, but the cache refresh and fetch
            // below still run.
            if (name != (stateC as ProfileCacheEntity).user.name) {
                try {
                    withContext(
                        dispatchers.io,
                        androidx.lifecycle.k_2(presenter, name, null, 17) as suspend CoroutineScope.() -> Any?
                    ) as ResponseBody
                } catch (exception: CancellationException) {
                    // Rethrown so cancellation is not shown to the user as a network error.
                    throw exception
                } catch (exception: Exception) {
                    val pair = presenter.context.parseError(httpException = exception as? HttpException)
                    presenter.view.loadingDialog.value.dismissAllowingStateLoss()
                    presenter.view.showErrorMessage(pair.first as String)
                    // Returning here skips the outer handler, so this failure gives no toast and
                    // no crash report.
                    return
                }
            }
            val token = stateD as String
            // awaitFirst suspends for the first emitted item; if the source completes empty it
            // throws, which lands in the outer catch.
            val cache = Observable.create(UserNameUpdateSource(token, 6, name)).awaitFirst() as ProfileCacheEntity
            val profile = withContext(
                dispatchers.io,
                androidx.lifecycle.k_2(presenter, cache, null, 18) as suspend CoroutineScope.() -> Any?
            ) as ProfileEntity
            val model = presenter.useCase.fetchProfile(profile.user.id) as ProfileEntity
            presenter.view.finishWithResult(model)
        } catch (exception: CancellationException) {
            // Cancellation ends the update without any feedback.
        } catch (exception: Exception) {
            handleUpdateError(presenter.view, exception)
        }
    }

    private fun handleUpdateError(view: ProfileEditActivity, e: Exception) {
        // A null or empty message falls back to the generic string resource.
        val message = ErrorMessages.of(e)
        if (!message.isNullOrEmpty()) {
            Toast.makeText(view, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(view, R.string.error_user_failToUpdateProfile_message, Toast.LENGTH_SHORT).show()
        }
        // For example, an HttpException with code 500 gives "HTTP 500", and an IOException gives
        // "IOException".
        val type = (e as? HttpException)?.let { "HTTP ${it.code()}" } ?: e.javaClass.simpleName
        // The crash reporter must be initialised here. Otherwise getInstance throws before the
        // exception is recorded.
        FirebaseCrashlytics.getInstance().recordException(ProfileUpdateException("profile update failed: $type", e))
        // Dismissing with state loss allowed still works after the activity has saved its state.
        view.loadingDialog.value.dismissAllowingStateLoss()
    }
}
