/*
 * Shows a premium campaign prompt as an untitled dialog with a transparent background, stretched
 * to the screen width and not closed by taps outside it. When its view is created, it logs the
 * prompt, marks the campaign as shown in the preference, enlarges the digits of the price text and
 * attaches two one-shot layout listeners and two click listeners. Every listener reads binding, so
 * onCreateView must set it before onViewCreated runs.
 */
package app.premium2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.LastAccessedPref
import app.binding.ImageCardBinding
import app.funnel.FunnelTracker
import androidx.databinding.DataBindingUtil

class AccessAgainDialogFragment : DialogFragment() {

    lateinit var binding: ImageCardBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.apply {
            // The no-title feature has to be requested before the dialog gets its content, so it
            // is set here on the freshly built dialog.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_premium_access_again_after_long_time_trial_1month, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val attributes = dialog?.window?.attributes
        val displayMetrics = resources.displayMetrics
        attributes?.width = displayMetrics.widthPixels
        // The changed attributes are assigned back so that the window applies the full screen
        // width.
        dialog?.window?.attributes = attributes

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FunnelTracker.logPremiumPrompt("access_again_after_long_time_campaign")
        // The flag is set as soon as the view exists, whichever button the user then taps.
        LastAccessedPref.loginAfterOneMonthTrialAlreadyShowed = true


        binding.iconView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this , 0))
        // The price placeholder in the campaign string is filled with 0.
        val string = context?.getString(R.string.premium_campaign_popup_after_long_time_free_price, 0)
        val builder = SpannableStringBuilder(string)
        // Enlarge every digit of the price text
        string?.forEachIndexed { index, c ->
            if (c.isDigit()) {
                // Each digit gets its own one-character span at 4.5 times the normal size. For
                // example, a digit at index 5 gets a span from 5 to 6, and the characters that are
                // not digits keep their size.
                builder.setSpan(RelativeSizeSpan(4.5f), index, index + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        binding.textView.text = builder

        binding.rootLayout.viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutListener(this , 1))

        binding.imageView.setOnClickListener(DialogClickListener(this, 0))
        binding.includedBinding.root.setOnClickListener(DialogClickListener(this, 1))
    }
}
