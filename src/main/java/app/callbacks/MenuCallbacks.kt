package app.callbacks

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import app.tormemex.ContactClickListener
import app.tormemex.ContactSettingFragment
import androidx.core.view.MenuProvider

/**
 * Options menu handling shared by several fragments; [menuKind] tells which fragment [owner] is.
 */
class MenuCallbacks(val owner: Fragment, val menuKind: Int) : MenuProvider {

    /**
     * Each branch casts owner to the fragment type that goes with its menuKind, so a kind paired
     * with any other fragment fails with ClassCastException when the menu is created.
     */
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (menuKind) {
            1 -> {
                inflater.inflate(R.menu.menu_send, menu)
                val item = menu.findItem(R.id.action_send)
                val f = owner as ContactSettingFragment
                val menuItem = item.actionView
                val button: Button? = menuItem?.findViewById<Button>(R.id.send_button)
                f.submitButton = button
                button?.setOnClickListener(ContactClickListener(f, 2))
                // This is called once the button is stored, so the first refresh already sees the
                // new view and not a stale or null one.
                f.updateSubmitState()
            }
            // The other kinds, which no own file passes, stand in MenuCallbacksLibraryParts.kt.
            else -> throw IllegalArgumentException("MenuCallbacks has no kind $menuKind")
        }
    }

    /**
     * Returns true only when this kind handled the item, so any unhandled item is passed on to
     * other handlers.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        var value = true
        when (menuKind) {
            1 -> {
                value = false
            }
            // The other kinds, which no own file passes, stand in MenuCallbacksLibraryParts.kt.
            else -> throw IllegalArgumentException("MenuCallbacks has no kind $menuKind")
        }
        return value
    }
}
