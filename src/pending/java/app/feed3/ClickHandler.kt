package app.feed3

import android.view.View
import android.widget.CheckedTextView
import app.events.EventPoster
import org.greenrobot.eventbus.EventBus

class ClickHandler(private val kind: Int) : View.OnClickListener {

    // The first argument is not used.
    constructor(source: Any?, kind: Int) : this(kind)

    /**
     * 0 and 1 do nothing. 2 toggles the clicked view, which must be a CheckedTextView. Every other
     * kind posts an event code to the default EventBus, and any kind above 15 posts 3.
     */
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {}
            1 -> {}
            2 -> (view as CheckedTextView).toggle()
            3 -> EventPoster.post(2, EventBus.getDefault())
            4 -> EventPoster.post(3, EventBus.getDefault())
            5 -> EventPoster.post(3, EventBus.getDefault())
            6 -> EventPoster.post(1, EventBus.getDefault())
            7 -> EventPoster.post(2, EventBus.getDefault())
            8 -> EventPoster.post(2, EventBus.getDefault())
            9 -> EventPoster.post(2, EventBus.getDefault())
            10 -> EventPoster.post(3, EventBus.getDefault())
            11 -> EventPoster.post(3, EventBus.getDefault())
            12 -> EventPoster.post(1, EventBus.getDefault())
            13 -> EventPoster.post(4, EventBus.getDefault())
            14 -> EventPoster.post(4, EventBus.getDefault())
            15 -> EventPoster.post(2, EventBus.getDefault())
            else -> EventPoster.post(3, EventBus.getDefault())
        }
    }
}
