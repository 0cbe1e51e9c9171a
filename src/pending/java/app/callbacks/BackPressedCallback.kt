package app.callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.async.ClickHandler
import app.audio.AppPrefs
import app.prompts.showTutorialExitDialog
import app.template.TemplateSelectCallback
import io.TemplateSelectFragment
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

    /**
     * Each branch casts target to the screen type its kind expects, so a mismatched kind and
     * target fails with ClassCastException on the first back press. Because the callback is
     * created enabled, it replaces the default back behaviour. Any branch that never calls finish
     * leaves the screen open.
     */
    override fun handleOnBackPressed() {
        when (kind) {
            1 -> (target as ClickHandler).invoke(this)
            5 -> {
                val fragment = target as TemplateSelectFragment
                val activity = fragment.activity
                if (activity != null) {
                    // The cancel result is set before either path, so the caller sees
                    // RESULT_CANCELED whether the activity finishes now or after the tutorial exit
                    // dialog.
                    activity.setResult(Activity.RESULT_CANCELED)
                    // チュートリアル未実行の場合
                    if (!AppPrefs.isTutorialFinished) {
                        showTutorialExitDialog(activity, TemplateSelectCallback(fragment, 2))
                    } else {
                        fragment.activity?.finish()
                    }
                }
            }
            else -> {
                val activity = target as HomeActivity
                // With back stack entries present, only the unfolded feed closes the app. Any
                // other stacked fragment makes back do nothing here.
                if (activity.supportFragmentManager.backStackEntryCount != 0) {
                    if (activity.supportFragmentManager.findFragmentByTag(UnfoldedFeedFragment.TAG) != null) activity.finish()
                } else if (activity.binding.bottomNavigationView.selectedItemId == R.id.nav_home) activity.finish() else {
                    activity.binding.bottomNavigationView.selectedItemId = R.id.nav_home
                    activity.showQuestionFeed()
                }
            }
        }
    }
}
