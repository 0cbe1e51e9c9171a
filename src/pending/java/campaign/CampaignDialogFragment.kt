/*
 * Shows a full-width, title-less campaign dialog whose content depends on extensionCount, which
 * onCreate reads once from the fragment arguments. onCreateDialog builds the bare Dialog and
 * onCreateView inflates the binding. onViewCreated fills the binding and attaches
 * CampaignDialogClickListener to both buttons, and onStart widens the window each time the dialog
 * starts. An impression event is posted on every view creation, pairing with the click event the
 * listener posts.
 */
package campaign

import analytics.PopupEvent
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import billing.ToastHelper
import databinding.DialogPremiumStayAtHomeCampaignBinding
import usecase.SyncUseCase
import app.util5.AppUtils

class CampaignDialogFragment : DialogFragment() {

    var extensionCount = 0

    private lateinit var binding: DialogPremiumStayAtHomeCampaignBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, or without the key, extensionCount stays 0, which later hides the
        // extension block.
        val arg = arguments
        if (arg != null) {
            extensionCount = arg.getInt("extensionCount", 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val window = dialog.window
        window?.let {
            // requestFeature must run before the window gets its content, which is why it is done
            // here rather than after the view exists.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Only outside taps are blocked; a back press can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogPremiumStayAtHomeCampaignBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val layoutParams = window?.attributes
        val metrics = resources.displayMetrics
        // Only the width is changed and the height keeps its current value; the attributes are
        // written back to the window so the change takes effect.
        layoutParams?.width = metrics.widthPixels


        this.dialog?.window?.attributes = layoutParams

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.factory.setOnClickListener(CampaignDialogClickListener(this, 0))
        binding.dialogClose.setOnClickListener(CampaignDialogClickListener(this, 1))
        val value = SyncUseCase.getExtensionText(extensionCount, requireContext())
        binding.extensionText.text = value
        binding.extension.visibility = if (extensionCount == 0) View.GONE else View.VISIBLE
        AppUtils.postEvent(PopupEvent(PopupEvent.PopupEventParams(
            extensionCount,
            "imp",
            "popup",
            null
        )))

        ToastHelper.attachTo(this, null)
    }
}
