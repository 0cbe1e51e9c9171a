/*
 * Shows a full-screen dialog with an image and an OK button. Outside taps don't close it. In
 * onCreate the dialog passes itself to MissionCompletedDialogCreator.read. The image and
 * allCompleted fields are read later, when the view is created and when OK is tapped.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.bratetra.alrovio.databinding.DialogMissionCompletedBinding
import com.bratetra.alrovio.ui.missionlist.MissionListActivity
import com.bratetra.alrovio.util.extension.startActivity

class MissionCompletedDialog : DialogFragment() {
    /**
     * Drawable resource id, applied once in onCreateView, so it must be set before the view is
     * created.
     */
    var image: Int = 0

    /**
     * When true, OK opens the mission list before dismissing.
     */
    var allCompleted: Boolean = false

    lateinit var binding: DialogMissionCompletedBinding

    /**
     * Sizes the window to the display's full width and height. The safe calls skip this when there
     * is no dialog or window.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val attributes = (dialog?.window?.attributes)
        val displayMetrics = resources.displayMetrics
        attributes?.width = displayMetrics.widthPixels
        attributes?.height = displayMetrics.heightPixels
        dialog?.window?.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MissionCompletedDialogCreator.read(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature is requested before any content is set, and the background is made
        // transparent.
        val dialog = Dialog(context)
        dialog.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMissionCompletedBinding.inflate(inflater, container, false)
        binding.image.setImageResource(image)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener {
            // The mission list is started first, then the dialog is dismissed either way.
            if (allCompleted) {
                MissionListActivity.createIntent(requireContext()).startActivity(requireContext())
            }
            dialog?.dismiss()
        }
    }
}
