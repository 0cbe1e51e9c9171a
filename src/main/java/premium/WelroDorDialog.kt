/*
 * Shows a full-screen premium offer over a transparent window. Its button launches the billing
 * screen and raises dismissOnStop, so the dialog closes once that screen covers it and onStop
 * runs. Its text view closes the dialog at once.
 */
package premium

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import billing.CorrectionFeature
import billing.PremiumParams
import com.bratetra.alrovio.R
import databinding.DialogFullscreenWelroDorBinding
import app.alrovio.support.SharedHelper
import androidx.databinding.DataBindingUtil

class WelroDorDialog : DialogFragment() {

    // Set once the billing screen is opened, so the dialog closes when it gets stopped
    private var dismissOnStop: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: DialogFullscreenWelroDorBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_fullscreen_premium_ad,
            null,
            false
        )
        binding.button.setOnClickListener {
            startActivity(
                SharedHelper.createBillingIntent(
                    requireContext(),
                    PremiumParams(CorrectionFeature.CORRECTION, "ad_premium_fullscreen"),
                    false
                )
            )
            dismissOnStop = true
        }
        binding.textView.setOnClickListener { dismissAllowingStateLoss() }

        return Dialog(requireContext(), 0).apply {
            // The title feature is requested before setContentView below, because Android refuses
            // feature requests once content is set.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            this.window?.setContentView(binding.root)
            // A transparent window background drops the default dialog frame, so the bound layout
            // fills the screen.
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows the dialog in super.onStart, so the size is set after that call and
        // stretches the window to both screen edges.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStop() {
        super.onStop()
        if (dismissOnStop) {
            // The flag is cleared first so it does not carry over to a later stop.
            // dismissAllowingStateLoss is used because state may already be saved when onStop
            // runs, and plain dismiss would then throw.
            dismissOnStop = false
            dismissAllowingStateLoss()
        }
    }
}
