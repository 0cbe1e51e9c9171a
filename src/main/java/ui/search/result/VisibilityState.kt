package ui.search.result

import android.view.View

/** The visibility (View.VISIBLE or View.GONE) of the search screen's loading view, searching view and bar. */
class VisibilityState {
    var loadingVisibility: Int = View.VISIBLE
    var searchingVisibility: Int = View.VISIBLE
    var barVisibility: Int = View.VISIBLE
}
