/*
 * Saves an edited profile inside a coroutine and finishes the editor with the result. A loading
 * dialog is shown once, then a name change runs as its own io call, but only when the name differs
 * from the cached one. The cached profile is then saved with the new name and self-introduction,
 * fetched again by id, and handed to the view. A failed name change shows the validator's message
 * and skips the save; any other failure shows a toast, is reported, and closes the dialog, while
 * cancellation ends quietly.
 */
package app.coroutines

import android.widget.Toast
import logging.ErrorReporter
import app.error.ErrorMessages
import app.listeners.ProfileEditPresenter
import app.listeners.ProfileUpdateException
import app.util.DialogHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import kotlin.coroutines.Continuation
import java.util.concurrent.CancellationException

/**
 * The profile editor's save, launched by [ProfileEditPresenter.submitProfile] as kind 2 with the
 * new user name, the cached profile and the self-introduction text.
 */
class ProfileSyncTask(
    private val presenter: ProfileEditPresenter,
    private val userName: String,
    private val profile: ProfileCacheEntity,
    private val selfIntroduceTranslateText: String?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshProfile(userName, presenter, profile, selfIntroduceTranslateText)
    }

    suspend fun refreshProfile(newName: String, activity: ProfileEditPresenter, userInfo: ProfileCacheEntity, oldUsername: String?) {
        try {
            val it = activity.view
            // The tag check keeps a second submit from stacking another loading dialog over one
            // that is still showing.
            if (it.supportFragmentManager.findFragmentByTag("loadingDialog") == null) {
                val loadingDialog = it.loadingDialog
                val supportFragmentManager = it.supportFragmentManager
                DialogHelper.show(loadingDialog, supportFragmentManager, "loadingDialog")
            }
            // The name call runs only for a real change, so an unchanged name goes straight to the
            // save.
            if (newName != userInfo.user.name) {
                try {
                    withContext(activity.dispatchers.io, SuspendTaskLambda(activity, newName, null, 8)) as ResponseBody
                } catch (e2: Exception) {
                    // Cancellation is rethrown so the outer handler can end quietly, instead of
                    // treating it as a failed name change.
                    if (e2 is CancellationException) throw e2
                    val error = activity.validator.getErrorMessage(httpException = e2 as? HttpException)
                    activity.view.loadingDialog.dismissAllowingStateLoss()
                    activity.view.showError(error.first)
                    // Returning here skips the profile save, so nothing is saved under the
                    // rejected name.
                    return
                }
            }
            // Any exception from the save falls to the generic handler below, not to the validator
            // path.
            submitProfile(activity, newName, oldUsername)
        } catch (e: CancellationException) {
            // A cancelled update ends without any message.
        } catch (e: Exception) {
            fallbackError(activity, e)
        }
    }

    suspend fun submitProfile(editActivity: ProfileEditPresenter, newName: String, oldUserName: String?) {
        // The cached profile, which the editor's fragments keep up to date, with the new name and
        // self-introduction.
        val cacheEntity = ProfileCachePref.cachedProfile.also {
            it.user.name = newName
            // The fourth argument of refreshProfile ends up here as the self-introduction,
            // whatever its parameter name.
            it.selfIntroduction = oldUserName
        }
        val profile = withContext(editActivity.dispatchers.io, SuspendTaskLambda(editActivity, cacheEntity, null, 9)) as ProfileEntity
        // The profile is re-fetched by the returned user id, and that fetched copy is what the editor
        // returns.
        val entity = editActivity.useCase.fetchProfile(profile.user.id) as ProfileEntity
        editActivity.view.finishWithProfile(entity)
    }

    suspend fun fallbackError(activity: ProfileEditPresenter, exception: Exception) {
        val errorMessage = ErrorMessages.messageOf(exception)
        if (!errorMessage.isNullOrEmpty()) {
            Toast.makeText(activity.view, errorMessage, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity.view, R.string.error_user_failToUpdateProfile_message, Toast.LENGTH_SHORT).show()
        }
        val httpException = exception as? HttpException
        // For example, an HttpException with code 409 gives "HTTP 409", while an IOException gives
        // "IOException".
        val reason = httpException?.let { "HTTP " + it.code() } ?: exception.javaClass.simpleName
        // This fails with a NullPointerException if no reporter instance has been set.
        ErrorReporter.instance!!
        ErrorReporter.report(ProfileUpdateException("profile update failed: ".plus(reason), exception))
        activity.view.loadingDialog.dismissAllowingStateLoss()
    }

}
