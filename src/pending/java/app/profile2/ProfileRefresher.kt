/*
 * fetchProfile awaits getProfileForStreamer and unwraps its profile. refreshProfile repeats the
 * load flow, but it loads the image only for a positive countryId and keeps applyProfile's result
 * in the shared fetched flag. It also stops the pull-to-refresh indicator on success or failure.
 * When isInit is true, it also swaps in a new subscription.
 */
package app.profile2

import `as`.b_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import io.reactivex.rxjava3.core.p_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ErrorMapper
import observer.ProfileObserver
import rx.withBlock
import search.SearchCallbackHandler
import transport.sqlite.TransportEntity
import util.await

/** Fetches the profile from the API. */
suspend fun ErrorHost.fetchProfile(userId: Long): ProfileEntity {
  return clientConfig.apiClient.getProfileForStreamer(userId, null).await().profile
}

/** Refreshes the profile from remote. */
suspend fun ErrorHost.refreshProfile(userId: Long, fetched: Ref.BooleanRef, isInit: Boolean) {
  try {
    val profile = fetchProfile(userId)
    val countryId = profile.countryId
    // A countryId of 0 or below skips the IO call and leaves avatar null.
    val avatar: File? = if (countryId > 0) {
      withContext(Dispatchers.IO) { loadProfileImage(countryId) }
    } else {
      null
    }
    this.profile = profile
    val isOwn = userId == this.userId || (this.userId != null && userId == this.userId)
    // The same Ref is given to ProfileObserver below, so the observer sees this value.
    fetched.element = applyProfile(isOwn, profile)
    profileView().refreshLayout().isRefreshing = false
    profileView().setLoading(false)
    val blocked = withContext(Dispatchers.IO) { fetchBlockedUsers() }
    val items = buildProfileItems(blocked, profile.user.id)
    renderProfile(profile, avatar, items)
    if (isInit) {
      // Replace the previous subscription with a new one for this profile.
      subscription.dispose()
      // The old subscription is disposed first, so at most one stays live after each init refresh.
      subscription = p_2.create(TransportEntity(profile, userId))
        .observeOn(b_2.a())
        .withBlock(ProfileObserver(fetched, this, 23))
        .also {
          // Both handlers are attached before subscribe() runs, so they are in place for the first
          // event.
          it.onError = SearchCallbackHandler(this, 8)
          it.onCompleted = ErrorMapper(23)
        }.subscribe()
    }
  } catch (e: CancellationException) {
    /* cancelled */
  } catch (e: Exception) {
    profileView().refreshLayout().isRefreshing = false
    profileView().showError(R.string.error_common_message)
    profileView().setLoading(false)
  }
}
