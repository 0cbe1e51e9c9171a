/*
 * Holds the logged-out home fragment as its view; context isn't stored.
 */
package ui.viewpresenter

import android.content.Context
import app.loggedout.LoggedOutHomeFragment

class ViewPresenter(context: Context, val view: LoggedOutHomeFragment)
