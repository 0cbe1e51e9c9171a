/*
 * Loads a user's profile on the IO dispatcher, stores it on the host, and loads the image keyed by
 * the profile's countryId. It then applies the profile and fetches the blocked users. Those users
 * become the list items passed to renderProfile. Any non-cancellation error shows the common error
 * message.
 */
package app.profile2

import com.bratetra.alrovio.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the profile, its image and the blocked users, then renders them. */
suspend fun ErrorHost.loadProfile(userId: Long) {
  try {
    val profile = withContext(Dispatchers.IO) { fetchProfile(userId) }
    this.profile = profile
    val avatar: File? = withContext(Dispatchers.IO) {
      profile.countryId.let { loadProfileImage(it) }
    }
    // Evaluates to true only when the requested id equals the host's userId; a null host id gives
    // false.
    val isOwn = userId == this.userId || (this.userId != null && userId == this.userId)
    applyProfile(isOwn, profile)
    // Loading stops before the blocked-users fetch, so a failure there still reaches the catch and
    // shows the error.
    profileView().setLoading(false)
    val blocked = withContext(Dispatchers.IO) { fetchBlockedUsers() }
    val items = buildProfileItems(blocked, profile.user.id)
    renderProfile(profile, avatar, items)
  } catch (e: CancellationException) {
    /* cancelled */
  } catch (e: Exception) {
    profileView().showError(R.string.error_common_message)
    profileView().setLoading(false)
  }
}
