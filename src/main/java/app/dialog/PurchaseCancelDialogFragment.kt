/*
 * Shows the offer shown after a purchase is cancelled. The offer is a full-width, untitled dialog
 * with the plan's price enlarged and bolded in the footer. onCreate reads the plan and price,
 * onCreateView builds the text, and onViewCreated wires the clicks and logs the view. A suspended
 * caller can wait on continuation, which is resumed with result when the dialog is dismissed.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ItemBaseBinding
import app.funnel.FunnelTracker
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PurchaseCancelDialogFragment : DialogFragment() {
    /**
     * Plan 12 selects the yearly caption, and any other value selects the monthly one.
     */
    var plan: Int = 12
    var price: String = ""

    lateinit var binding: ItemBaseBinding
    /**
     * A caller resumed here gets CLOSE unless result was changed before dismissal.
     */
    var continuation: Continuation<PurchaseCancelResult>? = null
    var result = PurchaseCancelResult.CLOSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arg_plan and arg_price must be supplied; requireArguments throws when no bundle is
        // set.
        with(requireArguments()) {
            plan = getInt("arg_plan")
            price = getString("arg_price")!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // Removes the default window background, so only the inflated layout draws.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_purchase_cancel, container, false)
        val r = resources
        binding.imageView.setImageResource(R.drawable.img_purchase_cancel_top)
        binding.messageText.text = r.getString(R.string.landing_purchase_cancel_dialog_prText_c)
        // The price is a format argument and is then found again in the formatted text. For
        // example, a 5-character price at index 10 gets spans over 10 to 15.
        val caption = r.getString(if (plan == 12) {
            R.string.landing_purchase_cancel_dialog_yearlyPriceText
        } else {
            R.string.landing_purchase_cancel_dialog_monthlyPriceText
        }, price)
        val spannable = SpannableStringBuilder(caption)
        // If the formatted text does not hold the price verbatim, the caption is shown unstyled.
        val priceIndex = caption.indexOf(price).takeIf { it >= 0 }
        if (priceIndex != null) {
            // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start, but not at its
            // end.
            spannable.setSpan(RelativeSizeSpan(2.0f), priceIndex, priceIndex + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), priceIndex, priceIndex + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.footerText.text = spannable
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller is resumed whatever closed the dialog.
        continuation?.resume(result)
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        // Set on every start, so the window is stretched to the full screen width.
        params?.width = resources.displayMetrics.widthPixels
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views use ConfirmClickListener, told apart by index 0 and 1.
        binding.titleText.setOnClickListener(ConfirmClickListener(this, 0))
        binding.container.setOnClickListener(ConfirmClickListener(this, 1))
        FunnelTracker.logPremiumPrompt("purchase_cancel_popup")
        AppController.instance.trackScreenView(javaClass.simpleName)
    }

}
