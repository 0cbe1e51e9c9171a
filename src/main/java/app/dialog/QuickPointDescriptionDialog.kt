/*
 * Shows a borderless description dialog whose title, message and header image come from resource
 * ids in its arguments. onCreateDialog makes a dialog with no title and a transparent background,
 * and onCreateView inflates the layout. onViewCreated then binds that layout, fills the views and
 * gives the OK button a ComposeTypeClickListener. PointAnimationDialog opens it on dismissal with
 * the speed point title, description and image.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogQuickPointsDescriptionBinding
import gift.ComposeTypeClickListener

class QuickPointDescriptionDialog : DialogFragment() {

    /**
     * Assigned in onViewCreated, so any read before the view exists throws.
     */
    lateinit var binding: DialogQuickPointsDescriptionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())

        // requestFeature must run before the content is set, and here the content is set later,
        // when DialogFragment attaches the view from onCreateView.
        dialog.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_quick_points_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogQuickPointsDescriptionBinding.bind(view)
        // requireArguments throws if no arguments are set. A missing key reads as 0, and
        // getString(0) then throws Resources.NotFoundException.
        binding.dialogTitleAboutSpeedPointTitle.text = getString(requireArguments().getInt("title"))
        binding.dialogMessageDialogTitleAboutSpeedPoint.text = getString(requireArguments().getInt("message"))
        binding.headerImage.setImageResource(requireArguments().getInt("header_image_res"))
        binding.okButton.setOnClickListener(ComposeTypeClickListener(this, 5))
    }
}
