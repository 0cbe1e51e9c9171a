package app.messaging

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Base of the app's screens that show a toolbar from their layout as the action bar. Subclasses
 * hand the toolbar over with setToolbar (or setupToolbar) after setting the content view, then
 * configure it through the action bar (toolbarHelper, actionBarHelper or toolbar()).
 */
abstract class ActivityWithToolbar : AppCompatActivity() {

    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    fun setupToolbar(toolbar: Toolbar) {
        setToolbar(toolbar)
    }

    /** The action bar made from the toolbar, null before setToolbar. */
    val toolbarHelper: ActionBar?
        get() = supportActionBar

    val actionBarHelper: ActionBar?
        get() = supportActionBar

    fun toolbar(): ActionBar? = supportActionBar
}
