/*
 * Handles back presses for two kinds of target: kind 1 forwards to a ClickHandler, and every other
 * kind treats the target as HomeActivity, the kind the secondary constructor uses.
 */
package app.callbacks

import androidx.activity.OnBackPressedCallback
import app.async.ClickHandler
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import app.unfolded.feed.UnfoldedFeedFragment

/**
 * Back-press handler shared by several screens; [kind] selects which screen [target] is.
 */
class BackPressedCallback(val target: Any, val kind: Int)
    : OnBackPressedCallback(true) {

    /** HomeActivity's callback: the last kind. */
    constructor(activity: HomeActivity) : this(activity, 18)

    override fun handleOnBackPressed() {
        when (kind) {
            1 -> (target as ClickHandler).invoke(this)
            else -> {
                val activity = target as HomeActivity
                // With fragments on the back stack, the activity finishes only when the unfolded
                // feed fragment is present; otherwise the press is consumed and nothing happens.
                if (activity.supportFragmentManager.backStackEntryCount != 0) {
                    if (activity.supportFragmentManager.findFragmentByTag(UnfoldedFeedFragment.TAG) != null) activity.finish()
                } else if (activity.binding.bottomNavigation.selectedItemId == R.id.nav_home) activity.finish() else {
                    // Away from the home tab, the first press returns to home and its question
                    // feed, and a later press finishes.
                    activity.binding.bottomNavigation.selectedItemId = R.id.nav_home
                    activity.showQuestionFeed()
                }
            }
        }
    }
}
