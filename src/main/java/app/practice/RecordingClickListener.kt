package app.practice

import android.view.View
import com.bratetra.alrovio.R
import app.callbacks.CancelListener
import app.pronounce.QuestionEditFragment
import androidx.appcompat.app.AlertDialog

/**
 * The question editor's alert icon: shows the length-limit alert for the field that went over
 * its limit. The other kinds stand in RecordingClickListenerLibraryParts.kt.
 */
class RecordingClickListener(
    private val owner: QuestionEditFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> owner.uploader?.let { holder ->
                val max = holder.limit
                val message = if (holder.supplement) {
                    owner.getString(R.string.editQuestion_supplement_alert_limit_characters, max)
                } else {
                    owner.getString(R.string.editQuestion_content_alert_limit_characters, max)
                }
                val builder = AlertDialog.Builder(owner.requireContext())
                builder.setMessage(message)
                builder.setPositiveButton(R.string.common_ok, CancelListener(2))
                    .show()
            }
        }
    }
}
