package app.unfolded.feed

import android.view.View
import android.widget.CheckedTextView
import app.tutorial.AppUtils as EventBusPoster
import org.greenrobot.eventbus.EventBus

class FeedClickHandler(
    private val kind: Int,
) : View.OnClickListener {
    /**
     * The owner argument is accepted but dropped, so the handler keeps only the kind.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    private fun ignoreFirstClick(view: View) {}

    private fun ignoreSecondClick(view: View) {}

    override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0 and 1 do nothing, which makes a click on that view a no-op.
            0, 1 -> Unit
            // Kind 2 casts without checking, so it must only be attached to a CheckedTextView.
            2 -> (view as CheckedTextView).toggle()
            3 -> EventBusPoster.postIntEvent(2, EventBus.getDefault())
            4 -> EventBusPoster.postIntEvent(3, EventBus.getDefault())
            5 -> EventBusPoster.postIntEvent(3, EventBus.getDefault())
            6 -> EventBusPoster.postIntEvent(1, EventBus.getDefault())
            7 -> EventBusPoster.postIntEvent(2, EventBus.getDefault())
            8 -> EventBusPoster.postIntEvent(2, EventBus.getDefault())
            9 -> EventBusPoster.postIntEvent(2, EventBus.getDefault())
            10 -> EventBusPoster.postIntEvent(3, EventBus.getDefault())
            11 -> EventBusPoster.postIntEvent(3, EventBus.getDefault())
            12 -> EventBusPoster.postIntEvent(1, EventBus.getDefault())
            13 -> EventBusPoster.postIntEvent(4, EventBus.getDefault())
            14 -> EventBusPoster.postIntEvent(4, EventBus.getDefault())
            15 -> EventBusPoster.postIntEvent(2, EventBus.getDefault())
            else -> EventBusPoster.postIntEvent(3, EventBus.getDefault())
        }
    }
}
