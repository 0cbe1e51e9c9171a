/*
 * Shows a review reminder whose action button points to the contact form. It logs an impression
 * when the view is built and a click when that button is pressed.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tracking.Analytics
import app.binding.AbstractTextButtonBinding
import app.analytics.ReviewSupportEventLogs
import com.bratetra.alrovio.R

class ReviewReminderDialog : FullWidthDialog() {

    lateinit var binding: AbstractTextButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is logged each time onCreateView runs, so a recreated dialog logs the impression
        // again.
        Analytics.log(ReviewSupportEventLogs(ReviewSupportEventLogs.Params("imp")))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_common_centered_with_rounded_button,
            container,
            false
        )

        binding.subtitleView.setText(R.string.review_reminder_dialog_message_2)
        binding.actionButton.setText(R.string.review_reminder_dialog_button_contact_form)
        binding.actionButton.setOnClickListener {
            Analytics.log(ReviewSupportEventLogs(ReviewSupportEventLogs.Params("clk_form")))
            dismiss()
        }
        // titleView shows the common_close text and acts as a control that only dismisses the
        // dialog, without logging anything.
        binding.titleView.setText(R.string.common_close)
        binding.titleView.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
