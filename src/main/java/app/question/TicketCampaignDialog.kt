/*
 * Full-width, untitled popup offering the priority ticket campaign. Creation logs a premium prompt
 * and a screen view is tracked once the view exists. Clicks go through DialogButtonClickListener:
 * the icon and action button dismiss, and the title opens billing.
 */
package app.question

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.AppController
import binding.DialogQuestionPostPriorityTicketCampaignBinding
import app.funnel.FunnelTracker

class TicketCampaignDialog: DialogFragment()
{

    lateinit var binding: DialogQuestionPostPriorityTicketCampaignBinding
    /**
     * Used both for the funnel log and for the billing parameters built in
     * DialogButtonClickListener.
     */
    val analyticsScreenName = "second_question_present_ticket_popup"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FunnelTracker.logPremiumPrompt(analyticsScreenName)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext()).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the inflated layout define the visible shape.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog leave it open.
        setCanceledOnTouchOutside(false)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onViewCreated, which reads binding to wire the clicks.
        binding = DialogQuestionPostPriorityTicketCampaignBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window

        val params = window?.attributes
        val metrics = resources.displayMetrics

        // Stretch the dialog to the full screen width
        params?.width = metrics.widthPixels
        // Reassigning the attributes is what makes the window apply the new width.
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.actionButton.setOnClickListener(DialogButtonClickListener(this, 1))
        // Code 2 falls to the else branch of DialogButtonClickListener, so tapping the title
        // starts the billing flow.
        binding.titleTextView.setOnClickListener(DialogButtonClickListener(this, 2))

        AppController.instance.trackScreenView(javaClass.simpleName)

    }
}
