/*
 * Shows the vote totals info layout in a dialog without a title that spans the screen width and
 * closes when its button is tapped. Android calls onCreateDialog before onCreateView, and onStart
 * once the dialog is shown, so the width is set last.
 */
package app.chooser

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.ButtonBinding
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R

class VoteTotalsInfoDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, and reading it earlier throws.
     */
    lateinit var binding: ButtonBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, and the DialogFragment sets the returned root
        // as the dialog's content.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_vote_totals_info, null, false)
        binding.button.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // If the window is null, the width change is skipped.
        val attributes = dialog!!.window?.attributes
        val displayMetrics = resources.displayMetrics
        // Stretch the dialog across the full screen width.
        attributes?.width = displayMetrics.widthPixels
        // Writing the attributes back applies the new width to the window.
        dialog!!.window?.attributes = attributes
    }
}
