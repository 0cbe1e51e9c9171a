/*
 * A click listener whose action is fixed by the integer kind passed at construction. Kinds 0 and 1
 * do nothing, kind 2 toggles the clicked CheckedTextView, and every other kind posts an integer
 * event to the default EventBus through AppUtils.postIntEvent.
 */
package app.unfolded.feed

import android.view.View
import android.widget.CheckedTextView
import app.tutorial.AppUtils
import org.greenrobot.eventbus.EventBus

class FeedClickHandler(
    private val kind: Int,
) : View.OnClickListener {
    /**
     * The owner argument is accepted but not kept; only kind reaches the primary constructor.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    private fun ignoreFirstClick(view: View) {}

    private fun ignoreSecondClick(view: View) {}

    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> Unit
            // Kind 2 requires the clicked view to be a CheckedTextView.
            2 -> (view as CheckedTextView).toggle()
            // Several kinds share an event code. Code 2 is posted for kinds 3, 7, 8, 9 and 15,
            // code 3 for 4, 5, 10 and 11, code 1 for 6 and 12, and code 4 for 13 and 14.
            3 -> AppUtils.postIntEvent(2, EventBus.getDefault())
            4 -> AppUtils.postIntEvent(3, EventBus.getDefault())
            5 -> AppUtils.postIntEvent(3, EventBus.getDefault())
            6 -> AppUtils.postIntEvent(1, EventBus.getDefault())
            7 -> AppUtils.postIntEvent(2, EventBus.getDefault())
            8 -> AppUtils.postIntEvent(2, EventBus.getDefault())
            9 -> AppUtils.postIntEvent(2, EventBus.getDefault())
            10 -> AppUtils.postIntEvent(3, EventBus.getDefault())
            11 -> AppUtils.postIntEvent(3, EventBus.getDefault())
            12 -> AppUtils.postIntEvent(1, EventBus.getDefault())
            13 -> AppUtils.postIntEvent(4, EventBus.getDefault())
            14 -> AppUtils.postIntEvent(4, EventBus.getDefault())
            15 -> AppUtils.postIntEvent(2, EventBus.getDefault())
            else -> AppUtils.postIntEvent(3, EventBus.getDefault())
        }
    }
}
