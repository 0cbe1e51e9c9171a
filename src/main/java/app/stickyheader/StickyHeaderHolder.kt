/*
 * Holds one row or header view for CountryAdapter, looks up its text views once on first use, and
 * keeps the icon Job that each bind cancels and replaces.
 */
package app.stickyheader

import android.view.View
import android.widget.TextView
import coroutine.Jobs
import recycler.BaseViewHolder
import com.bratetra.alrovio.R
import kotlinx.coroutines.Job

class StickyHeaderHolder(val view: View, val coroutineScope: CountryAdapter) :
    BaseViewHolder(view) {

    val languageText: TextView by lazy {
        view.findViewById<View>(R.id.language_text_view) as TextView
    }

    val headerText: TextView? by lazy {
        view.findViewById<View>(R.id.header_text_view) as TextView
    }

    internal var job: Job = Jobs.initial
}
