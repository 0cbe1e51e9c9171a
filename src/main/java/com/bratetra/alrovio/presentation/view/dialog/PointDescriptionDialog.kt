/*
 * Shows a borderless, transparent-background dialog with a header image, title and message, each
 * taken from resource IDs stored in its arguments. The two preset factories fill those IDs for the
 * speed-point and quality-point explanations. The view comes from onCreateView and is bound in
 * onViewCreated, and the OK button closes the dialog and then notifies the optional Callback
 * passed to show.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogQuickPointsDescriptionBinding
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
class PointDescriptionDialog : DialogFragment() {

    companion object {

        const val TITLE = "title"
        const val MESSAGE = "message"
        const val HEADER_IMAGE_RES = "header_image_res"

        @JvmStatic
        fun newInstance(
            @StringRes
            titleRes: Int,
            @StringRes
            messageRes: Int,
            @DrawableRes
            headerImageRes: Int
        ): PointDescriptionDialog =
            PointDescriptionDialog().also {
                it.arguments = Bundle().also {
                    it.putInt(TITLE, titleRes)
                    it.putInt(MESSAGE, messageRes)
                    it.putInt(HEADER_IMAGE_RES, headerImageRes)
                }
            }

        fun quickPointDialog() =
            newInstance(R.string.about_speed_point_title, R.string.about_speed_point_description, R.drawable.modal_image_quickreply)

        fun qualityPointDialog() =
            newInstance(R.string.about_quality_point_title, R.string.about_quality_point_description, R.drawable.monga_quality)
    }

    interface Callback {
        fun onQuickPointDescriptionDialogClose()
    }

    /**
     * Kept only as an in-memory field, not in the arguments, so an instance recreated by the
     * fragment manager starts with no callback.
     */
    var callback: Callback? = null

    /**
     * Assigned in onViewCreated, so any access before the view exists throws.
     */
    lateinit var binding: DialogQuickPointsDescriptionBinding

    fun show(
        manager: FragmentManager,
        tag: String,
        callback: Callback?
    ) {
        // The callback is stored before showing so it is in place by the time OK can be clicked.
        this.callback = callback
        showAllowingStateLoss(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fix for getting transparent dialog
        val dialog = Dialog(requireContext())
        dialog.window?.let {
            // Must run before the content view is attached, which DialogFragment does later with
            // the view from onCreateView; this removes the title area.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            // Without the transparent window background the default dialog frame would show around
            // the custom layout.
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

        // Each value is a resource ID; if the key is missing, getInt returns 0 and the resource
        // lookup fails, so arguments must come from newInstance.
        binding.dialogTitleAboutSpeedPointTitle.setText(getString(arguments!!.getInt(TITLE)))
        binding.dialogMessageDialogTitleAboutSpeedPoint.setText(getString(arguments!!.getInt(MESSAGE)))
        binding.headerImage.setImageResource(arguments!!.getInt(HEADER_IMAGE_RES))

        binding.okButton.setOnClickListener {
            // The dialog is dismissed first, so the callback runs after closing has been
            // requested.
            dialog?.dismiss()
            callback?.onQuickPointDescriptionDialogClose()
        }
    }
}
