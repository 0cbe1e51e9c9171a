/*
 * Handles clicks on a follow list row, depending on type. CONTAINER asks the owning
 * FollowListFragment's list view model to show the profile inside its viewModelScope. Any other
 * type acts as the follow button: it opens the unfollow dialog when the user is already followed.
 * Otherwise it passes the context, id and name as a Triple to followStateViewModel.followRequest
 * and logs a follow event. Both paths cast item.listener.owner to FollowListFragment.
 */
package app.live.follow

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.ActionType
import app.analytics.FollowLog
import app.follow.FollowListFragment
import app.tracking.Analytics
import follow.UnfollowDialog
import java.util.Locale
import kotlinx.coroutines.launch

class FollowClickListener(
    private val item: FollowItem,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            CONTAINER -> {
                val id = item.follow.id
                val fragment = item.listener.owner as FollowListFragment
                val viewModel = fragment.listViewModel()
                viewModel.viewModelScope.launch { viewModel.showProfile(id) }
            }
            else -> {
                val id = item.follow.id
                val name = item.follow.name
                val following = item.follow.following
                val fragment = item.listener.owner as FollowListFragment
                // Unfollowing goes through a dialog first, while the follow path runs directly and
                // is logged with the follow source and user id.
                if (following) {
                    val dialog = UnfollowDialog.newInstance(id, name, fragment.followSource())
                    dialog.showDialog(fragment.childFragmentManager)
                } else {
                    val viewModel = fragment.followStateViewModel
                    viewModel.followRequest.i(Triple(fragment.requireContext(), id, name))
                    val action = ActionType.FOLLOW
                    val source = fragment.followSource()
                    // Action and source names are lowercased with Locale.ENGLISH so that the
                    // logged strings do not change with the device locale, for example under
                    // Turkish casing rules.
                    Analytics.log(FollowLog(FollowLog.Params(
                        action.name.lowercase(Locale.ENGLISH),
                        source.name.lowercase(Locale.ENGLISH),
                        id)))
                }
            }
        }
    }

    companion object {
        const val CONTAINER = 0
        const val FOLLOW_BUTTON = 1
    }
}
