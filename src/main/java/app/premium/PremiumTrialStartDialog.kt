/*
 * Shows a full-width, untitled dialog on a transparent background that announces a premium free
 * trial for a plan. onCreate reads the icon URL, plan name and optional trial period from the
 * fragment arguments. onViewCreated then loads the icon, fills in the plan name, builds the trial
 * text and passes start-button clicks to ClickHandler. onCreateView has to run before
 * onViewCreated, because that is where binding is assigned.
 */
package app.premium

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
import app.campaign.ClickHandler
import billing.ToastHelper
import com.bratetra.alrovio.R
import common.CommonPicassoHelper
import databinding.PremiumTrialStartBinding
import java.time.Period

class PremiumTrialStartDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PremiumTrialStartBinding
    /**
     * userIcon and planName are set only when arguments exist, so the dialog must be given
     * arguments before it is shown; a missing key becomes an empty string.
     */
    lateinit var userIcon: String
    lateinit var planName: String
    /**
     * Null when the key is absent; null or empty means the trial sentence is left out and only the
     * cancellation text shows.
     */
    var freeTrialPeriod: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            userIcon = it.getString("userIcon", "")
            planName = it.getString("planName", "")
            freeTrialPeriod = it.getString("freeTrialPeriod")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Only touches outside are ignored; the dialog stays cancelable, so the back button can
        // still close it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PremiumTrialStartBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        val params = window?.attributes
        val dm = resources.displayMetrics
        // This is done in onStart, once the dialog window exists, and it stretches the width to
        // the full screen width while the height keeps its layout value.
        params?.width = dm.widthPixels

        this.dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonPicassoHelper.loadImage(binding.userImage, userIcon)
        binding.planNameText.text = planName

        // The trial length is an ISO-8601 period; its day count replaces the "30" in the text
        val days = if (!freeTrialPeriod.isNullOrEmpty()) freeTrialPeriod?.let { Period.parse(it).days.toString() } else null
        // For example, "P14D" parses to 14 days, so "30" in the string becomes "14"; only the days
        // field of the Period is read.
        val freeTrialText = if (days != null) {
            getString(R.string.premium_campaign_trial_30days_free).replace(
                "30",
                (if (!freeTrialPeriod.isNullOrEmpty()) freeTrialPeriod?.let { Period.parse(it).days.toString() } else null).toString()
            )
        } else {
            ""
        }

        // The two strings are joined directly, with no separator added between them.
        binding.trialText.text = freeTrialText + getString(R.string.premium_campaign_trial_cancellation)

        binding.startButton.setOnClickListener(
            ClickHandler(this@PremiumTrialStartDialog, 25)
        )

        // The screen view is logged under the simple class name, "PremiumTrialStartDialog".
        AppController.instance.trackScreenView(javaClass.simpleName)
    }
}
