package app.feed3

import app.events.EventPoster
import org.greenrobot.eventbus.EventBus

// Library parts of the R8-merged app.feed3.ClickHandler, moved here as they stood in its onClick (this
// file stays out of the build): kinds 3 to 15 and the fallback post an event code to the default
// EventBus (any kind above 15 posts 3). No own file passes those kinds; app/signup/SignUpTermsFragment
// passes only kind 2.
class ClickHandlerLibraryParts(private val kind: Int) {
    fun onClick() {
        when (this.kind) {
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
