/*
 * Shows an explanation of the diary question, built from a layout, with an OK button.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class DiaryQuestionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_template_explaining_diary_question, null, false)
        val builder = AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.common_ok, null)
        return builder.create()
    }
}
