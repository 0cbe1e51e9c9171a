/*
 * Builds the profile toolbar menu and reacts to its items. onCreateMenu inflates the menu and
 * picks the settings item's icon by whether the profile is the viewer's own. onMenuItemSelected
 * then shares the profile as plain text, opens settings for the viewer's own profile, or shows a
 * ProfileOptionDialog for another user's profile with an OptionClickHandler attached.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.menu.ProfileActionType
import app.menu.ProfileOptionDialog
import app.menuhost.MenuCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.SettingsActivity
import resources.DrawableUtils

class ProfileMenuHandler(
    private val fragment: ProfileFragment
) : MenuCallback {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_profile, menu)
        val isOwn = fragment.isOwnProfile()
        // One menu item serves both roles: the own profile gets the settings icon and another
        // user's profile gets the vertical overflow icon, matching the branch in
        // onMenuItemSelected.
        val iconRes = if (isOwn) R.drawable.ic_nav_settings_selected else R.drawable.ic_others_vertical
        val menuItem = menu.findItem(R.id.action_settings)
        val drawable = DrawableUtils.getDrawable(fragment.resources, iconRes, null)
        menuItem.icon = drawable
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == R.id.action_share) {
            val user = fragment.user
            if (user != null) {
                val name = user.name
                // Sharing needs a non-null user and a non-null name; if either is missing nothing
                // is shown, but the item is still reported as handled.
                if (name != null) {
                    val user2 = fragment.user
                    if (user2 != null) {
                        val id = user2.id
                        val sendIntent = Intent().apply {
                            action = "android.intent.action.SEND"
                            putExtra("android.intent.extra.TEXT", "$name | LinguaQA\nhttps://linguaqa.example/profiles/$id\n#LinguaQA")
                            type = "text/plain"
                        }
                        // A null title leaves the system chooser with its default heading.
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        fragment.startActivity(shareIntent)
                    }
                }
            }
            return true
        }
        if (itemId == R.id.action_settings) {
            val isOwn = fragment.isOwnProfile()
            if (isOwn) {
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, SettingsActivity::class.java))
            } else {
                val user2 = fragment.user
                if (user2 != null) {
                    val id = user2.id
                    val type = ProfileActionType.PROFILE
                    val user3 = fragment.user
                    val name = user3?.name ?: ""
                    val isBlock = fragment.isBlocked
                    val dialog = ProfileOptionDialog()
                    // These arguments carry the profile type, the display name (empty if the user
                    // is null), the id and the current block state into the dialog.
                    val args = Bundle().apply {
                        putSerializable("type", type)
                        putString("userName", name)
                        putLong("userId", id)
                        putBoolean("isBlock", isBlock)
                    }
                    dialog.arguments = args
                    // The handler is set before show, so the dialog already has it when it is
                    // first displayed.
                    val handler = OptionClickHandler(fragment, dialog, 0)
                    dialog.optionHandler = handler
                    dialog.show(fragment.requireActivity().supportFragmentManager, "")
                }
            }

            return true
        }
        // Any item other than share or settings is reported as not handled.
        return false
    }
}
