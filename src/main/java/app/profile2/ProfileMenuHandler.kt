/*
 * Backs the profile screen's app bar menu: it inflates the menu, picks the settings icon by
 * whether the profile is the user's own, and routes taps. Share builds a plain-text send intent
 * from the shown user's name and id. The settings item opens the settings screen on the user's own
 * profile and a user-action dialog on anyone else's; that dialog's callback opens an abuse report
 * or a block confirmation. All state is read from the fragment when the item is tapped, so share
 * and the other-profile actions do nothing until fragment.user is loaded.
 */
package app.profile2

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.SettingsActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.activity.result.ActivityResultLauncher
import app.blockuser.BlockConfirmDialogFragment
import block.FromProfile
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity
import ui.holder.Item
import ui.holder.BlockUserDialog
import ui.holder.UserActionType

class ProfileMenuHandler(
    private val fragment: ProfileFragment
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_profile, menu)
        // One menu item serves both roles; only its icon changes here, and onMenuItemSelected
        // branches on the same isOwnProfile flag.
        val drawableResource = if (fragment.isOwnProfile) {
            R.drawable.ic_nav_settings_selected
        } else {
            R.drawable.ic_others_vertical
        }

        val drawable = ResourcesCompat.getDrawable(fragment.resources, drawableResource, null)
        // Assumes menu_profile defines action_settings; if findItem found nothing, the icon
        // assignment would throw.
        val item = menu.findItem(R.id.action_settings)
        item.icon = drawable
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_share -> {
                // Returning true while the user is unloaded consumes the tap without doing
                // anything.
                val userName = fragment.user?.name ?: return true
                val userId = fragment.user?.id ?: return true

                Intent().run {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "$userName | QuestionHub\nhttps://questionhub.example/profiles/$userId\n#QuestionHub"
                    )
                    type = "text/plain"
                    // A chooser with a null title makes the system ask for a target app each time
                    // instead of using a default.
                    fragment.startActivity(Intent.createChooser(this, null))
                }
            }

            R.id.action_settings -> {
                if (fragment.isOwnProfile) {
                    val intent = Intent(fragment.requireContext(), SettingsActivity::class.java)
                    fragment.startActivity(intent)
                } else {
                    val userId = fragment.user?.id ?: return true
                    val type = UserActionType.PROFILE
                    val userName: String = fragment.user?.name ?: ""
                    // The flag is captured when the menu item is tapped, so both dialogs get that
                    // value even if the fragment's state changes before a row is picked.
                    val isLoading = fragment.isLoading
                    BlockUserDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable("type", type)
                            putString("userName", userName)
                            putLong("userId", userId)
                            // The "isBlock" flag is the block state the fragment observes.
                            putBoolean("isBlock", isLoading)
                        }
                        // The picked row (the other profiles' options, as the user-option dialog
                        // does it): a report opens the abuse report for the user through the
                        // fragment's report launcher; a block asks for confirmation first.
                        callback = { item ->
                            when (item) {
                                Item.REPORT -> {
                                    val intent = Intent(fragment.requireContext(), AbuseReportActivity::class.java)
                                    intent.putExtra("ReportId", userId)
                                    intent.putExtra("ReportType", "User")
                                    // A null profileTracker skips the report launch without any
                                    // error.
                                    @Suppress("UNCHECKED_CAST")
                                    (fragment.profileTracker as ActivityResultLauncher<Intent>?)?.launch(intent)
                                }
                                // The confirmation gets the same name, id and flag as the first
                                // dialog, plus FromProfile as its blockState.
                                Item.BLOCK -> BlockConfirmDialogFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("userName", userName)
                                        putLong("userId", userId)
                                        putBoolean("isBlock", isLoading)
                                        putSerializable("blockState", FromProfile)
                                    }
                                }.show(fragment.requireActivity().supportFragmentManager, "")
                            }
                        }
                        // Both dialogs are shown on the activity's fragment manager with an empty
                        // tag.
                        show(fragment.requireActivity().supportFragmentManager, "")
                    }
                }
            }

            else ->
                return false
        }
        // Every handled id, early returns included, yields true; only unknown ids return false,
        // which leaves them to other handlers.
        return true
    }
}
