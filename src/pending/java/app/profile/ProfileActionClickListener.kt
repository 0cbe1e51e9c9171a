/*
 * Handles a click on a profile action by its kind. Kind 0 passes the context, user id and name to
 * the followers view model and posts a follow tracking event with the profile page as source. Any
 * other kind opens the remove-follow dialog in the fragment's child fragment manager.
 */
package app.profile

import android.view.View
import app.analytics.SourceType
import app.analytics.TrackingEvent
import app.factory.FollowersViewModel
import app.util5.AppUtils
import follow.RemoveFollowDialog
import java.util.Locale

class ProfileActionClickListener(
    private val fragment: ProfileFragment,
    private val userId: Long,
    private val userName: String,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // Follow button
                // The cast assumes that followersViewModel holds a FollowersViewModel; any other
                // type throws ClassCastException here.
                val followersViewModel = fragment.followersViewModel.value as FollowersViewModel
                val context = fragment.requireContext()
                followersViewModel.followRequest.i(Triple(context, userId, userName))
                val eventParams = TrackingEvent.TrackingEventParams(
                    targetId = userId,
                    action = "follow".lowercase(Locale.ENGLISH),
                    source = "profile_page".lowercase(Locale.ENGLISH)
                )
                val trackingEvent = TrackingEvent(eventParams)
                AppUtils.postEvent(trackingEvent)
            }
            else -> {
                val source = SourceType.PROFILE_PAGE
                val removeDialog = RemoveFollowDialog.newUserLogFragment(userId, userName, source)
                val fm = fragment.childFragmentManager
                removeDialog.showIfAbsent(fm)
            }
        }
    }
}
