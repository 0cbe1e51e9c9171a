/*
 * Handles the two buttons of the remove-follow dialog. Type 0 starts the unfollow in the
 * activity-scoped view model, posts an unfollow log with the source screen from the dialog's
 * arguments, and dismisses. Any other type only dismisses.
 */
package follow

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.ActionType
import app.analytics.SourceType
import app.profile2.ProfileFragment
import app.analytics.FollowLog
import app.util5.AppUtils
import androidx.core.os.BundleCompat
import java.util.Locale
import kotlinx.coroutines.launch

class FollowDialogClickListener(private val dialog: RemoveFollowDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.viewModel.run {
                    val userId = dialog.userId
                    val unfollowedUserName = dialog.userName
                    // A profile that opened this dialog reads the outcome from its own view model.
                    val profile = dialog.parentFragment as? ProfileFragment
                    // The coroutine runs in the view model's scope, so it goes on after the dialog
                    // is dismissed below, which happens right away and not after the unfollow
                    // finishes.
                    viewModelScope.launch {
                        unfollowUser(userId, unfollowedUserName)
                        // Written only after unfollowUser returns, and only when the parent is a
                        // ProfileFragment; otherwise the safe calls skip it.
                        profile?.sharedViewModel?.unfollowRequests?.value = queryInputSecondary.value
                    }
                }

                // Send the unfollow tracking event
                val action = ActionType.UNFOLLOW
                // The non-null assertion throws if "log_source" is missing; newInstance always
                // stores one.
                val source = BundleCompat.getSerializable(dialog.requireArguments(), "log_source", SourceType::class.java)!!
                // Lowercasing with Locale.ENGLISH makes UNFOLLOW become "unfollow" whatever the
                // device language, so the logged names stay fixed.
                val params = FollowLog.FollowParams(
                    action.name.lowercase(Locale.ENGLISH),
                    source.name.lowercase(Locale.ENGLISH),
                    dialog.userId
                )
                AppUtils.postEvent(FollowLog(params))
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
