package listeners

import app.listeners.SwitchableTouchListener
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * The profile editor's showcase: while it shows, the editor's scroll view swallows every touch
 * (SwitchableTouchListener 0), so the list cannot move under the overlay; the sequence's dismiss
 * listener gives scrolling back.
 */
class ShowcaseListener(val activity: ProfileEditActivity) : IShowcaseListener {
    override fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView) {
        activity.binding.scrollView.setOnTouchListener(SwitchableTouchListener(0))
    }

    override fun onShowcaseDismissed(showcaseView: MaterialShowcaseView) {
    }
}
