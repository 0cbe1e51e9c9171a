/*
 * Two ways to get the blocked-users list. fetchBlockedUsers returns only the users field of the
 * awaited response. loadBlockedUsers hands the whole response to the presenter's view, toggling
 * loading around the call, and shows a common error message on failure.
 */
package app.profile2

import android.support.v4.media.session.b_2
import com.bratetra.alrovio.R
import java.util.concurrent.CancellationException
import password.BlockUsersPresenter
import util.await

/** Fetches the blocked-users list. */
suspend fun ErrorHost.fetchBlockedUsers() =
  apiService.listBlockedUsers().await().users

/** Presenter-specific (uses `view.context` + `R.string`). */
suspend fun BlockUsersPresenter.loadBlockedUsers() {
  try {
    view.setLoading(true)
    val list = apiService.listBlockedUsers().await()
    view.showBlockUsers(list)
    view.setLoading(false)
  } catch (e: CancellationException) {
    /* cancelled */
  } catch (e: Exception) {
    // With no context the message is skipped, but loading is still cleared below.
    view.context?.let { ctx ->
      b_2.P(ctx, view.getString(R.string.error_common_message))
    }
    view.setLoading(false)
  }
}
