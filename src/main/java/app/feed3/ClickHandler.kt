package app.feed3

import android.view.View
import android.widget.CheckedTextView

class ClickHandler(private val kind: Int) : View.OnClickListener {

    // The first argument is not used.
    constructor(source: Any?, kind: Int) : this(kind)

    /**
     * 0 and 1 do nothing. 2 toggles the clicked view, which must be a CheckedTextView.
     */
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {}
            1 -> {}
            2 -> (view as CheckedTextView).toggle()
            // The other kinds (event codes posted to EventBus), which no own file passes, stand in
            // ClickHandlerLibraryParts.kt.
            else -> {}
        }
    }
}
