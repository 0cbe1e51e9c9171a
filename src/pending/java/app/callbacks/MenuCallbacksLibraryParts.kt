/*
 * Builds and handles options menus for several fragment screens, with one integer kind choosing
 * both what onCreateMenu inflates and how onMenuItemSelected reacts. The owner fragment is cast
 * inside each branch, so each kind must be paired with the fragment type its branch expects.
 * onMenuItemSelected starts from "handled" and clears that flag for any item a kind does not take,
 * so the caller can pass those items on. Kind 6 shares state across the two calls: onCreateMenu
 * stores the post button on the fragment, and the home handler later reads it to hide the
 * keyboard, so menu creation must run first for that step to take effect.
 */
package app.callbacks

// Library parts of app.callbacks.MenuCallbacks, moved here as they stood from its onCreateMenu and
// onMenuItemSelected: the menu kinds 2-6 and the default, which no own file passes (the menus of
// other versions of the diamond, template, PayPal, poll-results, option and activity-tab screens,
// whose built screens have their own). Only ContactSettingFragment's kind 1 stays. This file stays
// out of the build.

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import tracking.Analytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import common.AppContextHolder
import androidx.browser.customtabs.CustomTabsIntent
import app.util5.AppUtils
import androidx.core.content.res.ResourcesCompat
import diamond.DiamondFragment
import typeoption.ClickDispatcher
import io.TemplateSelectFragment
import app.analytics.SettingsLogs
import androidx.core.content.ContextCompat
import paypal.PaypalFragment
import poll.PollInfoDialog
import app.chooser.PollResultsFragment
import app.audio.AppPrefs
import app.questionoption.OptionClickListener
import questionoption.OptionExitCallback
import app.questionoption.QuestionOptionFragment
import app.tabs.ActivityTabFragment
import app.util.AbstractAppHelper

/**
 * Kinds other than 2 to 6 all take the default branch, which treats the owner as the activity tab.
 */
internal class MenuCallbacksLibraryParts(val owner: Fragment, val menuKind: Int) {
    fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (menuKind) {
            2 -> {
                inflater.inflate(R.menu.menu_diamond, menu)
            }
            // Kind 3 inflates nothing; the only item it handles is the home button in
            // onMenuItemSelected.
            3 -> {
            }
            4 -> {
                inflater.inflate(R.menu.menu_paypal, menu)
                val item = menu.findItem(R.id.action_save)
                val view = item.actionView
                // Returns early, leaving the save item unwired, when the item has no action view
                // or that view has no save button.
                val saveButton = view?.findViewById<View>(R.id.save_button) ?: return
                val clickListener = ClickDispatcher(owner as PaypalFragment, 25)
                saveButton.setOnClickListener(clickListener)
            }
            5 -> {
                // Clearing first drops any items already in the menu, so only the poll-results
                // items remain.
                menu.clear()
                inflater.inflate(R.menu.menu_poll_results, menu)
                menu.findItem(R.id.action_info)
            }
            6 -> {
                inflater.inflate(R.menu.menu_composer, menu)
                val item = menu.findItem(R.id.action_post)
                val f = owner as QuestionOptionFragment
                val menuItem = item.actionView
                // The post button may be null if the action view or the button is missing; it is
                // stored on the fragment either way, and the listener is set only when a button
                // exists.
                val button: Button? = menuItem?.findViewById<Button>(R.id.post_button)
                f.button = button
                button?.setOnClickListener(OptionClickListener(f, 1))
            }
            else -> {
                // The default kind reuses the profile menu, hides its share item and swaps the
                // settings icon for the selected variant.
                inflater.inflate(R.menu.menu_profile, menu)
                menu.findItem(R.id.action_share).setVisible(false)
                val settingItem = menu.findItem(R.id.action_settings)
                val drawableInt = R.drawable.ic_nav_settings_selected
                val selectedDrawable = ResourcesCompat.getDrawable((owner as ActivityTabFragment).resources, drawableInt, null)
                settingItem.setIcon(selectedDrawable)
            }
        }
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        // Starts as handled; each branch sets it to false for items it does not own, and kind 4
        // handles none.
        var value = true
        when (menuKind) {
            2 -> {
                val diamondFragment = owner as DiamondFragment
                val itemId = item.itemId
                if (itemId == R.id.action_help) {
                    val viewHostBuilder = CustomTabsIntent.Builder()
                    viewHostBuilder.setShowTitle(true)
                    viewHostBuilder.setToolbarColor(ContextCompat.getColor(diamondFragment.requireContext(), R.color.primary))
                    val viewHost = viewHostBuilder.build()

                    // Any exception while opening the help page is swallowed; for example,
                    // requireActivity on a detached fragment leaves the tap without effect instead
                    // of crashing.
                    try {
                        val activity = diamondFragment.requireActivity()
                        val uri = Uri.parse(diamondFragment.getString(R.string.url_notion_about_gift))
                        AppUtils.launchCustomTab(viewHost, activity, uri)
                    } catch (ignored: Exception) {
                    }
                } else {
                    value = false
                }

            }
            3 -> {
                if (item.itemId == android.R.id.home) {
                    val f = owner as TemplateSelectFragment
                    val activity = f.activity
                    // A detached fragment has no activity, so nothing finishes, but the item still
                    // counts as handled.
                    if (activity != null) activity.finish()
                } else {
                    value = false
                }
            }
            4 -> {
                value = false
            }
            5 -> {
                val itemId = item.itemId
                if (itemId == R.id.action_info) {
                    val pollResultsFragment = owner as PollResultsFragment
                    val fragment = PollInfoDialog()
                    fragment.show(pollResultsFragment.parentFragmentManager, PollInfoDialog::class.simpleName)
                } else {
                    value = false
                }
            }
            6 -> {
                if (item.itemId == android.R.id.home) {
                    val f = owner as QuestionOptionFragment
                    val button = f.button
                    // The keyboard is hidden only if onCreateMenu stored a post button.
                    if (button != null) AbstractAppHelper.hideSoftKeyboard(button.context, button.windowToken)
                    // After the tutorial, home pops the back stack when it has entries and
                    // otherwise finishes the activity; with no fragment manager, nothing happens.
                    if (AppPrefs.isTutorialFinished) {
                        val activity = f.fragmentManager
                        if (activity != null) {
                            if (activity.backStackEntryCount > 0) {
                                val fragmentManager = f.fragmentManager
                                if (fragmentManager != null) fragmentManager.popBackStack()
                            } else {
                                val activity2 = f.activity
                                if (activity2 != null) activity2.finish()
                            }
                        }
                    } else {
                        // During the tutorial, the activity result is set to 0
                        // (Activity.RESULT_CANCELED), and AppContextHolder.confirmLeave is called
                        // with an OptionExitCallback of kind 2 instead of closing directly.
                        val hostActivity = f.activity
                        if (hostActivity != null) {
                            hostActivity.setResult(0)
                            AppContextHolder.confirmLeave(hostActivity, OptionExitCallback(f, 2))
                        }
                    }
                } else {
                    value = false
                }
            }
            else -> {
                // The settings item logs the notification-settings open from the activity tab and
                // then starts NotificationSettingActivity.
                if (item.itemId == R.id.action_settings) {
                    val openSettingEventProperties = SettingsLogs.Params("open_notification_settings", "activity_tab")
                    val analyticsEvent = SettingsLogs(openSettingEventProperties)
                    Analytics.send(analyticsEvent)
                    val activityTabFragment = owner as ActivityTabFragment
                    val context = activityTabFragment.requireContext()
                    activityTabFragment.startActivity(Intent(context, NotificationSettingActivity::class.java))
                } else {
                    value = false
                }
            }
        }
        // A false result tells the caller the item was not handled here.
        return value
    }
}
