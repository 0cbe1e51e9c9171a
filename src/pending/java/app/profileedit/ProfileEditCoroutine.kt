/*
 * Holds the suspend bodies used by the profile edit and home feed screens. saveProfile fetches the
 * current user's profile and runs two blocks in turn on the IO dispatcher. It then shows the
 * editor and closes the loading dialog, and any other failure closes the dialog and shows an
 * unknown-error toast. loadHomeFeed syncs on the Default dispatcher, prepares the feed, loads it
 * on IO and shows it, logging any failure. animateTo turns a flag into a target scale.
 */
package app.profileedit

import android.util.Log
import android.widget.Toast
import app.async.AnimationTarget
import app.async.ProfileAnimator
import app.callbacks.AsyncActionTask
import app.coroutines.CoroutineDispatchers
import app.feed3.HomeFeedData
import app.feed3.HomeFeedPresenter
import app.homefeed.HomeFeedBlock
import app.premium.CheckListSync
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileEditCoroutine {

    suspend fun saveProfile(presenter: ProfileEditPresenter, p: Boolean) {
        val dispatchers: CoroutineDispatchers = presenter.dispatchers
        val coroutineContext = dispatchers.io
        try {
            // The profile is fetched by the id stored in UserPref, and the same instance is later
            // passed to the second block and the editor.
            val profile = presenter.useCase.fetchProfile(UserPref.user.id)
            // The two withContext calls run in sequence, so the second block starts only after the
            // first has finished.
            withContext(coroutineContext, AsyncActionTask(presenter, null, 11))
            withContext(coroutineContext, androidx.lifecycle.k_2(presenter, profile, null, 16))
            presenter.showProfileEditor(profile, p)
            presenter.view.loadingDialog.dismissAllowingStateLoss()
        } catch (e: CancellationException) {
            // Cancellation is ignored
        } catch (e: Exception) {
            presenter.view.loadingDialog.dismissAllowingStateLoss()
            Toast.makeText(presenter.view, R.string.error_unknown_message, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun animateTo(
        animator: ProfileAnimator,
        p: Boolean,
        target: AnimationTarget,
    ) {
        // A false p animates to 0.8 and a true p animates to 1.0.
        val f = if (!p) 0.8f else 1.0f
        animator.animateTo(f, target)
    }

    suspend fun loadHomeFeed(presenter: HomeFeedPresenter) {
        try {
            // The sync must finish before prepareFeed runs, because withContext suspends until its
            // block returns.
            withContext(Dispatchers.Default, CheckListSync(presenter.apiClient, null, 0))
            presenter.prepareFeed()
            val result: HomeFeedData = withContext(presenter.dispatchers.io, HomeFeedBlock(presenter, null))
            presenter.showHomeFeed(result)
        } catch (e: CancellationException) {
            // Rethrown so the parent coroutine still sees the cancellation, unlike saveProfile,
            // which swallows it.
            throw e
        } catch (e: Exception) {
            // Failures are logged
            Log.e("ProfileEditCoroutine", "Home feed load failed", e)
        }
    }
}
