/*
 * Shows the ticket boost dialog, which has no title, a transparent background and is not cancelled
 * by touches outside it. Its layout is inflated through data binding, and both buttons get
 * TicketDialogClickListener instances whose kind decides what a click does. The binding must be
 * set in onCreateView before onViewCreated wires the buttons.
 */
package app.questiondetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ButtonPairBinding2
import com.bratetra.alrovio.R

class TicketBoostDialogFragment : DialogFragment() {

    private lateinit var binding: ButtonPairBinding2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val window = dialog.window
        // The window can be null, so these settings apply only when it exists. requestFeature must
        // run before any content is added to the dialog.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ButtonPairBinding2>(
            layoutInflater,
            R.layout.dialog_ticket_boost,
            container,
            false
        )
        // Kept in the lateinit field so onViewCreated can reach the buttons. Reading it before
        // this assignment throws.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveButton.setOnClickListener(TicketDialogClickListener(this, 0))
        // Kind 2 falls into the listener's else branch, which reports a cancel.
        binding.negativeButton.setOnClickListener(TicketDialogClickListener(this, 2))
        binding.positiveButton.setOnClickListener(TicketDialogClickListener(this, 1))
    }
}
