/*
 * Handles the two taps on a follow list row, reading the row's FollowItem at click time and
 * driving the hosting FollowListFragment. A row tap starts ProfileAnswerTask in the fragment's
 * view model scope. An icon tap either asks for confirmation through RemoveFollowDialog when the
 * entry is already followed, or feeds the follow request to followViewModel and logs a follow
 * event. Both paths need listener.target to be a FollowListFragment, since the cast throws
 * otherwise.
 */
package livestream

import app.analytics.ActionType
import app.analytics.FollowLog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.factory.FollowListFragment
import follow.RemoveFollowDialog
import java.util.Locale
import kotlinx.coroutines.launch
import app.campaign.ProfileAnswerTask
import app.util5.AppUtils

// action 0 handles a click on the row, any other value a click on the follow icon
class FollowClickListener(val item: FollowItem, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val listener = item.listener
                val id = item.follow.id
                val fragment = listener.target as FollowListFragment
                val viewModel = fragment.viewModel
                // The task runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when this view goes away.
                viewModel.viewModelScope.launch(block = ProfileAnswerTask(viewModel, id, null, 3))
            }
            else -> {
                val listener = item.listener
                val id = item.follow.id
                val name = item.follow.name
                val following = item.follow.following
                val fragment = listener.target as FollowListFragment
                if (following) {
                    // Already following: ask before removing the follow
                    val dialog = RemoveFollowDialog.newInstance(id, name, fragment.sourceType)
                    dialog.showIfAbsent(fragment.childFragmentManager)
                } else {
                    val followViewModel = fragment.followViewModel
                    val context = fragment.requireContext()
                    followViewModel.queryInput.value = Triple(context, id, name)
                    val action = ActionType.FOLLOW
                    val source = fragment.sourceType
                    val locale = Locale.ENGLISH
                    AppUtils.postEvent(
                        FollowLog(
                            FollowLog.FollowParams(
                                action.name.lowercase(locale),
                                source.name.lowercase(locale),
                                id
                            )
                        )
                    )
                }
            }
        }
    }
}
