/*
 * Shows the fourth tutorial step as a borderless, transparent dialog whose next button uses
 * ClickHandler code 18. When the dialog is dismissed and a listener is set, the fragment held by
 * that listener saves tutorial status 4, starts the activity from TutorialIntents and finishes its
 * host activity.
 */
package app.tutorial

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.audio.AppPreferences
import com.bratetra.alrovio.R
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import app.callbacks.TutorialDialogListener
import ui.listeners.ClickHandler

class TutorialPage4DialogFragment : DialogFragment() {

    var listener: TutorialDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial4)

        val dialog = Dialog(requireActivity()).apply {
            // Window features must be requested before content is set, so this precedes
            // setContentView below.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // With a transparent window background, only the inflated layout's own background is
            // drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A touch outside dismisses the dialog, which runs onDismiss and so the listener path
            // below.
            setCanceledOnTouchOutside(true)
        }

        // inflate our layout manually, add to dialog
        val layout: View = View.inflate(requireContext(), R.layout.fragment_tutorial4, null)
        dialog.setContentView(layout)

        layout.findViewById<View>(R.id.tutorial_next)
            .setOnClickListener(ClickHandler(this@TutorialPage4DialogFragment, 18))

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With listener null, dismissing only closes the dialog: no status is saved and no
        // activity starts.
        listener?.let {
            // The cast throws if the listener holds a fragment of any other type.
            val fragment = it.fragment as TutorialPage4DialogFragment
            // The status is saved before the activity starts, so it is stored even if the start
            // fails.
            AppPreferences.setTutorialStatus(4)
            // requireContext throws if the fragment held by listener is no longer attached.
            val context = fragment.requireContext()
            fragment.startActivity(TutorialIntents.newIntent(context))
            fragment.activity?.finish()
        }
    }
}
