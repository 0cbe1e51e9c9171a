package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.analytics.SettingsLogs
import app.audio.AppPreferences
import app.tormemex.ContactClickListener
import app.tormemex.ContactSettingFragment
import androidx.browser.customtabs.CustomTabsIntent
import app.diamond.HelpFragment
import app.alrovio.TabFragment
import app.purchase.ComposerClickListener
import app.purchase.QuestionCreateFragment
import app.template.TemplateSelectFragment
import app.util5.AppUtils
import chooser.InfoDialogFragment
import chooser.InfoHostFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import app.util.AbstractAppHelper
import androidx.core.view.MenuProvider
import paypal.PaypalFragment
import androidx.core.content.res.ResourcesCompat

/**
 * Serves menu callbacks for one of several fragments. kind picks the branch, and the fragment must
 * be the type that branch casts to, or a ClassCastException is thrown.
 */
class FragmentMenuProvider(
    val fragment: Fragment,
    val kind: Int,
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (kind) {
            0 -> {
                inflater.inflate(R.menu.menu_composer, menu)
                val item = menu.findItem(R.id.action_post)
                val frag = fragment as QuestionOptionFragment
                val btn = item.actionView?.findViewById<Button>(R.id.post_button)
                // Stored on the fragment so the back handler can hide the keyboard through this
                // view. It stays null when the action view has no post button.
                frag.actionButton = btn
                btn?.setOnClickListener(ClickHandler(frag, 1))
            }
            1 -> {
                inflater.inflate(R.menu.menu_profile, menu)
                // Share is hidden on every menu creation, so this screen never offers it.
                menu.findItem(R.id.action_share).setVisible(false)
                val frag = fragment as TabFragment
                menu.findItem(R.id.action_settings).setIcon(ResourcesCompat.getDrawable(frag.resources, R.drawable.ic_nav_settings_selected, null))
            }
            2 -> {
                val frag = fragment as QuestionCreateFragment
                if (frag.isEditMode()) {
                    inflater.inflate(R.menu.menu_next, menu)
                    val item = menu.findItem(R.id.action_next)
                    frag.sendButton = item.actionView?.findViewById(R.id.next_button)
                    frag.previewImage = item.actionView?.findViewById(R.id.next_button_alert)
                } else {
                    inflater.inflate(R.menu.menu_composer, menu)
                    val item = menu.findItem(R.id.action_post)
                    frag.sendButton = item.actionView?.findViewById(R.id.post_button)
                    frag.previewImage = item.actionView?.findViewById(R.id.post_button_alert)
                }
                frag.sendButton?.setOnClickListener(ComposerClickListener(frag, 13))
                frag.previewImage?.setOnClickListener(ComposerClickListener(frag, 14))
                // Runs after both listeners are attached, so the freshly inflated button starts in
                // the state the fragment computes.
                frag.updateSubmitState()
            }
            3 -> {
                inflater.inflate(R.menu.menu_send, menu)
                val item = menu.findItem(R.id.action_send)
                val frag = fragment as ContactSettingFragment
                frag.submitButton = item.actionView?.findViewById(R.id.send_button)
                frag.submitButton?.setOnClickListener(ContactClickListener(frag, 2))
                frag.updateSubmitState()
            }
            4 -> inflater.inflate(R.menu.menu_diamond, menu)
            5 -> {}
            6 -> {
                inflater.inflate(R.menu.menu_paypal, menu)
                menu.findItem(R.id.action_save).actionView?.findViewById<View>(R.id.save_button)?.let { btn ->
                    val frag = fragment as PaypalFragment
                    btn.setOnClickListener(ui.listeners.ClickHandler(frag, 2))
                }
            }
            else -> {
                // Clearing first keeps items from any earlier inflation out of this menu.
                menu.clear()
                inflater.inflate(R.menu.menu_poll_results, menu)
                menu.findItem(R.id.action_info)
            }
        }
    }


    override fun onMenuItemSelected(item: MenuItem): Boolean = when (kind) {
        0 -> {
            // Returning false for any other item leaves it to other handlers.
            if (item.itemId != android.R.id.home) false else {
                val frag = fragment as QuestionOptionFragment
                frag.actionButton?.let { AbstractAppHelper.hideSoftKeyboard(it.context, it.windowToken) }
                // Until the tutorial is finished, back marks the result as cancelled and asks for
                // confirmation instead of leaving at once.
                if (!AppPreferences.isTutorialFinished()) {
                    frag.activity?.let { act ->
                        act.setResult(Activity.RESULT_CANCELED)
                        AppUtils.showConfirmDialog(act, ComposerArgumentsSupplier(frag, 2))
                    }
                } else {
                    // Pops one back-stack entry when there is one; otherwise it closes the
                    // activity.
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
        // && short-circuits, so the back handler runs only for the home item; the lambda then
        // yields true.
        2 -> item.itemId == android.R.id.home && { QuestionCreateFragment.handleBackPress(fragment as QuestionCreateFragment); true }()
        3 -> false
        4 -> {
            val frag = fragment as HelpFragment
            if (item.itemId != R.id.action_help) false else {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setToolbarColor(frag.requireContext().getColor(R.color.primary))
                val tabs = builder.build()
                // A failure to open the custom tab is swallowed, and the item still counts as
                // handled.
                try {
                    AppUtils.launchCustomTab(tabs, frag.requireActivity(), Uri.parse(frag.getString(R.string.url_notion_about_gift)))
                } catch (e: Exception) {
                    // no-op
                }
                true
            }
        }
        5 -> {
            if (item.itemId == android.R.id.home) {
                (fragment as TemplateSelectFragment).activity?.finish()
                true
            } else false
        }
        6 -> false
        else -> {
            if (item.itemId == R.id.action_info) {
                InfoDialogFragment().show((fragment as InfoHostFragment).parentFragmentManager, InfoDialogFragment::class.simpleName)
                true
            } else false
        }
    }
}
