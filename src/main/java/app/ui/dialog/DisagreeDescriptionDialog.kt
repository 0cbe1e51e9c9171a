/*
 * Shows a borderless explanation dialog that stays open when the user touches outside it. It is
 * configured by two boolean arguments read in onCreate. The layout is inflated plainly, then bound
 * in onViewCreated, which pushes the point-description flag into the binding. The two buttons get
 * DisagreeDialogClickListener2 with code 0 to close and code 1 to open the about page.
 */
package app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import databinding.DialogDisagreeDescriptionBinding
import com.bratetra.alrovio.R

class DisagreeDescriptionDialog : DialogFragment() {

    var topPercentageUser = false
    var showPointDescription = false
    lateinit var binding: DialogDisagreeDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or missing key leaves the matching flag false.
        arguments?.let {
            topPercentageUser = it.getBoolean("topPercentageUser", false)
            showPointDescription = it.getBoolean("showPointDescription", false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        return Dialog(ctx).apply {
            // Remove the default title bar
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_disagree_description, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind attaches to the already inflated view, so binding can only be used from this point
        // on.
        binding = DialogDisagreeDescriptionBinding.bind(view)
        binding.showPointDescription = showPointDescription
        // The listener reads the action code to choose its branch, so these numbers must stay in
        // step with its when cases.
        binding.secondButton.setOnClickListener(DisagreeDialogClickListener2(this@DisagreeDescriptionDialog,  0))
        binding.firstButton.setOnClickListener(DisagreeDialogClickListener2(this@DisagreeDescriptionDialog, 1))
    }
}
