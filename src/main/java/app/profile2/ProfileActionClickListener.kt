/*
 * Handles the follow button on a profile, with the integer type fixed at construction choosing the
 * action. Type 0 posts a follow request (context, user id, user name) to the shared view model and
 * logs a follow event with the profile page as its source. Any other type opens the remove-follow
 * dialog instead.
 */
package app.profile2

import android.view.View
import app.analytics.ActionType
import app.analytics.FollowLog
import app.analytics.FollowLog.FollowParams
import app.analytics.SourceType
import app.follow.FollowStateViewModel
import follow.RemoveFollowDialog
import tracking.Analytics
import java.util.Locale

class ProfileActionClickListener(val fragment: ProfileFragment, val userId: Long, val userName: String, val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0->{
                //follow operation
                fragment.sharedViewModel.followRequests.postValue(Triple(fragment.requireContext(), userId, userName))
                //log
                Analytics.log(FollowLog(FollowParams(ActionType.FOLLOW.name.lowercase(Locale.ENGLISH), SourceType.PROFILE_PAGE.name.lowercase(Locale.ENGLISH), userId)))
            }

            else->{
                val dialog = RemoveFollowDialog.newInstance(userId, userName, SourceType.PROFILE_PAGE)
                dialog.showIfAbsent(fragment.childFragmentManager)
            }
        }
    }
}
