/*
 * Builds and handles the toolbar menu for several fragments, choosing what to do by the kind fixed
 * at construction. onCreateMenu inflates a menu for that kind. For kinds 0 and 3 it also stores
 * the action view's button on the fragment and attaches a click listener. onMenuItemSelected later
 * reads that stored button for kind 0, so onCreateMenu has to run first or the keyboard-hiding
 * step is skipped. Each branch casts the fragment to the type its kind expects, so a fragment
 * passed with the wrong kind throws ClassCastException.
 */
package app.callbacks2

// Library parts of app.callbacks2.FragmentMenuProvider, moved here as they stood from its onCreateMenu
// and onMenuItemSelected: the kinds 0 (the option screen of another version, app/app/callbacks2/
// QuestionOptionFragment), 1 (the activity tab), 3 (app/contact/ContactSettingFragment, which stays
// out) and the default (poll results info), which no built file passes. This file stays out of the
// build.

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import androidx.fragment.app.Fragment
import app.analytics.SettingsLogs
import app.audio.AppPreferences
import app.tormemex.ContactClickListener
import app.tormemex.ContactSettingFragment
import app.alrovio.TabFragment
import app.util5.AppUtils
import chooser.InfoDialogFragment
import chooser.InfoHostFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import app.util.AbstractAppHelper
import androidx.core.content.res.ResourcesCompat

internal class FragmentMenuProviderLibraryParts(val fragment: Fragment, val kind: Int) {
    fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (kind) {
            0 -> {
                inflater.inflate(R.menu.menu_composer, menu)
                val item = menu.findItem(R.id.action_post)
                val frag = fragment as QuestionOptionFragment
                val btn = item.actionView?.findViewById<Button>(R.id.post_button)
                frag.actionButton = btn
                // The post button is kept on the fragment so onMenuItemSelected can later use its
                // window token.
                btn?.setOnClickListener(ClickHandler(frag, 1))
            }
            1 -> {
                inflater.inflate(R.menu.menu_profile, menu)
                // The share item is hidden, and the settings item gets the selected settings
                // drawable from the fragment's resources.
                menu.findItem(R.id.action_share).setVisible(false)
                val frag = fragment as TabFragment
                menu.findItem(R.id.action_settings).setIcon(ResourcesCompat.getDrawable(frag.resources, R.drawable.ic_nav_settings_selected, null))
            }
            3 -> {
                inflater.inflate(R.menu.menu_send, menu)
                val item = menu.findItem(R.id.action_send)
                val frag = fragment as ContactSettingFragment
                frag.submitButton = item.actionView?.findViewById(R.id.send_button)
                frag.submitButton?.setOnClickListener(ContactClickListener(frag, 2))
                frag.updateSubmitState()
            }
            else -> {
                // The menu is cleared first, so only the poll-results items remain.
                menu.clear()
                inflater.inflate(R.menu.menu_poll_results, menu)
                menu.findItem(R.id.action_info)
            }
        }
    }

    /**
     * Returns true only when the item was handled, and false lets other handlers see it.
     */
    fun onMenuItemSelected(item: MenuItem): Boolean = when (kind) {
            0 -> {
                if (item.itemId != android.R.id.home) false else {
                    val frag = fragment as QuestionOptionFragment
                    // The keyboard is hidden using the stored button's token; nothing happens if
                    // the menu was never created.
                    frag.actionButton?.let { AbstractAppHelper.hideSoftKeyboard(it.context, it.windowToken) }
                    // Before the tutorial is finished, up marks the activity result as canceled
                    // and asks for confirmation instead of navigating.
                    if (!AppPreferences.isTutorialFinished()) {
                        frag.activity?.let { act ->
                            act.setResult(Activity.RESULT_CANCELED)
                            AppUtils.showConfirmDialog(act, ComposerArgumentsSupplier(frag, 2))
                        }
                    } else {
                        // If entries remain on the back stack, up pops one; otherwise it finishes
                        // the activity. Nothing happens when there is no fragment manager.
                        frag.fragmentManager?.let { fm ->
                            if (fm.backStackEntryCount > 0) frag.fragmentManager?.popBackStack() else frag.activity?.finish()
                        }
                    }
                    true
                }
            }
            1 -> {
                if (item.itemId != R.id.action_settings) false else {
                    AppUtils.postEvent(SettingsLogs(SettingsLogs.Params("open_notification_settings", "activity_tab")))
                    val frag = fragment as TabFragment
                    frag.startActivity(Intent(frag.requireContext(), NotificationSettingActivity::class.java))
                    true
                }
            }
            // Kind 3 handles no item here, so every selection passes on.
            3 -> false
            else -> {
                if (item.itemId == R.id.action_info) {
                    // The dialog is shown on the host's parent fragment manager, tagged with its
                    // class's simple name.
                    InfoDialogFragment().show((fragment as InfoHostFragment).parentFragmentManager, InfoDialogFragment::class.simpleName)
                    true
                } else false
            }
    }
}
