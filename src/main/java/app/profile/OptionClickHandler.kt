package app.profile

import androidx.recyclerview.widget.RecyclerView
import app.audio.ScrollListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The scroll subject of a list (the activity list's): it listens to [recyclerView] through
 * ScrollListener kind 4, which emits on [levelListHolder] whenever a scroll leaves the last row in
 * view; [scrollEvents] tells the list that its bottom was reached.
 */
class OptionClickHandler(val recyclerView: RecyclerView) {
    val levelListHolder: PublishSubject<Unit> = PublishSubject.create()

    val scrollEvents: Observable<ScrollEvent> = levelListHolder.map { ScrollEvent(true) }

    init {
        recyclerView.addOnScrollListener(ScrollListener(this, 4))
    }

    class ScrollEvent(val hasBottomReached: Boolean)
}
