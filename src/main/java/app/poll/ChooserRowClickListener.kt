package app.poll

import android.view.View

/**
 * Clicks of a poll chooser row, handed the row's chooser: target 0 is the action icon on the
 * user's own row (the language area's delete), any other target the row itself (the chooser).
 */
class ChooserRowClickListener(private val row: PollChooserRow, private val target: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            0 -> row.onLanguageClick(row.chooser)
            else -> row.onChooserClick(row.chooser)
        }
    }
}
