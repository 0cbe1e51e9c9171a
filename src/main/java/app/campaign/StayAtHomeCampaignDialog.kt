/*
 * Shows a full-width campaign popup with no title and a transparent background, whose content
 * depends on how many times the campaign was extended. createInstance stores that count in the
 * arguments, and onCreate reads it back into extensionCount. onViewCreated then uses the count to
 * fill the subtitle, show or hide the extension view and log an impression. Both buttons get a
 * CampaignClickListener that reads extensionCount and this fragment's dialog, so the count is
 * already set by the time a click can happen.
 */
package app.campaign

import com.bratetra.alrovio.AppController
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.analytics.PremiumSeasonalCampaignLogs
import app.binding.DialogPremiumStayAtHomeCampaignBinding
import app.premium.PremiumCampaign
import tracking.Analytics

class StayAtHomeCampaignDialog : DialogFragment() {
    companion object {
        /** The popup for a campaign extended [extensionCount] times. */
        @JvmStatic
        fun createInstance(extensionCount: Int) = StayAtHomeCampaignDialog().apply {
            arguments = Bundle().apply { putInt("extensionCount", extensionCount) }
        }
    }

    lateinit var binding: DialogPremiumStayAtHomeCampaignBinding
    /**
     * Stays 0 when there are no arguments or the key is absent, and 0 hides the extension view.
     */
    var extensionCount: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            extensionCount = it.getInt("extensionCount", 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.apply {
            // requestFeature must run before the dialog's content is set, which is why it is
            // applied here while the Dialog is still new.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Touches outside the popup do not close it, so the buttons are the way it is dismissed
        // from its content.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPremiumStayAtHomeCampaignBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to the full screen width
        val windowManager = dialog?.window?.attributes
        val displayMetrics = resources.displayMetrics
        windowManager?.width = displayMetrics.widthPixels
        dialog?.window?.attributes = windowManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rightButton.setOnClickListener(CampaignClickListener(this, CampaignClickListener.SUBSCRIBE))
        binding.leftButton.setOnClickListener(CampaignClickListener(this, CampaignClickListener.CLOSE))
        binding.subtitleView.text = PremiumCampaign.getCampaignUntilText(extensionCount, requireContext())
        // For example, an extensionCount of 0 gives GONE, while 1 or more gives VISIBLE.
        binding.extension.visibility = if (extensionCount == 0) View.GONE else View.VISIBLE
        Analytics.log(PremiumSeasonalCampaignLogs(PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(
            extensionCount,
            "imp",
            "popup",
            null)))
        AppController.instance.trackScreenView(javaClass.simpleName)
    }
}
