/*
 * Row holder whose two text views are looked up lazily on first use; job starts as
 * ScopeJob.cancelledJob, so the adapter always has a job to cancel before launching.
 */
package stickyheader

import android.view.View
import android.widget.TextView
import app.async2.ScopeJob
import com.bratetra.alrovio.R
import j9.b1_2
import kotlinx.coroutines.Job

class StickyHeaderHolder(val view: View, val coroutineScope: CountryHeaderAdapter) : b1_2(view) {

    val languageTextView by lazy { view.findViewById<View>(R.id.language_text_view) as TextView }
    val headerTextView by lazy { view.findViewById<View>(R.id.header_text_view) as TextView }
    var job: Job = ScopeJob.cancelledJob

}
