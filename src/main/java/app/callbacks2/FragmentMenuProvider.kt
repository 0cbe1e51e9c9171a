/*
 * Builds the options menu for several screens and handles taps on its items, picking the behaviour
 * by the kind passed in. onCreateMenu inflates a menu resource for that kind. For kinds 2 and 6 it
 * also wires click listeners onto buttons inside the items' action views. onMenuItemSelected
 * handles taps for the same kind. Each branch casts fragment to the type its kind expects, so a
 * mismatched pair throws ClassCastException. Kinds other than 2, 4, 5 and 6 throw
 * IllegalArgumentException.
 */
package app.callbacks2

import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.browser.customtabs.CustomTabsIntent
import app.diamond.HelpFragment
import app.purchase.ComposerClickListener
import app.purchase.QuestionCreateFragment
import app.template.TemplateSelectFragment
import app.util5.AppUtils
import com.bratetra.alrovio.R
import androidx.core.view.MenuProvider
import paypal.PaypalFragment

class FragmentMenuProvider(
    val fragment: Fragment,
    val kind: Int,
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (kind) {
            2 -> {
                val frag = fragment as QuestionCreateFragment
                // Edit mode picks the next menu and otherwise the post menu. Either way,
                // sendButton and previewImage are replaced by that menu's action-view children,
                // and they become null when the action view is absent.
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
                // Runs after both fields are set, so it works on the newly inflated views.
                frag.updateSubmitState()
            }
            4 -> inflater.inflate(R.menu.menu_diamond, menu)
            // Kind 5 adds no items, yet onMenuItemSelected still handles its home item.
            5 -> {}
            6 -> {
                inflater.inflate(R.menu.menu_paypal, menu)
                menu.findItem(R.id.action_save).actionView?.findViewById<View>(R.id.save_button)?.let { btn ->
                    val frag = fragment as PaypalFragment
                    btn.setOnClickListener(ui.listeners.ClickHandler(frag, 2))
                }
            }
            // The other kinds, which no built file passes, stand in FragmentMenuProviderLibraryParts.kt.
            else -> throw IllegalArgumentException("FragmentMenuProvider has no kind $kind")
        }
    }


    override fun onMenuItemSelected(item: MenuItem): Boolean = when (kind) {
        // The && short-circuits, so the lambda that runs the back handling and yields true is
        // invoked only for the home item. Any other item returns false.
        2 -> item.itemId == android.R.id.home && { QuestionCreateFragment.handleBackPress(fragment as QuestionCreateFragment); true }()
        4 -> {
            val frag = fragment as HelpFragment
            if (item.itemId != R.id.action_help) false else {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setToolbarColor(frag.requireContext().getColor(R.color.primary))
                val tabs = builder.build()
                // An exception thrown while opening the tab is caught, and the item is still
                // reported as handled.
                try {
                    AppUtils.launchCustomTab(tabs, frag.requireActivity(), Uri.parse(frag.getString(R.string.url_notion_about_gift)))
                } catch (e: Exception) {
                    // no-op
                }
                true
            }
        }
        5 -> {
            // If the fragment has no activity, nothing is finished, but true is still returned.
            if (item.itemId == android.R.id.home) {
                (fragment as TemplateSelectFragment).activity?.finish()
                true
            } else false
        }
        // The save button's clicks come from the listener set in onCreateMenu, not from here.
        6 -> false
        // The other kinds, which no built file passes, stand in FragmentMenuProviderLibraryParts.kt.
        else -> throw IllegalArgumentException("FragmentMenuProvider has no kind $kind")
    }
}
