/*
 * Shows the fourth tutorial step as a titleless dialog with a transparent window over
 * fragment_tutorial4, and its tutorial_next view gets ButtonClickListener code 11. When the dialog
 * is dismissed with holder set, it records tutorial status 4, starts the TutorialIntents activity
 * from holder's target and finishes that target's activity. With holder null, a dismiss does
 * nothing beyond the default.
 */
package app.tutorial2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.audio.AppPrefs
import app.bookmark.ButtonClickListener
import app.controller.CallbackDispatcher
import app.tutorial.TutorialIntents
import com.bratetra.alrovio.R
import app.funnel.FunnelTracker
import app.funnel.ScreenName

class Tutorial4DialogFragment : DialogFragment() {

    var holder: CallbackDispatcher? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial4)
        val dialog = Dialog(
            requireActivity()
        )

        // requestFeature must run before setContentView, or Android throws. The null checks skip
        // both window settings when the dialog has no window.
        if (dialog.window != null) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // A tap outside cancels the dialog, and a cancel also ends in onDismiss.
        dialog.setCanceledOnTouchOutside(true)
        @SuppressLint("InflateParams") val view: View =
            View.inflate(requireContext(), R.layout.fragment_tutorial4, null)
        dialog.setContentView(view)

        view.findViewById<View>(R.id.tutorial_next).setOnClickListener(
            ButtonClickListener(this, 11)
        )
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val holder = holder
        if (holder != null) {
            val fragment = holder.target as Tutorial4DialogFragment
            AppPrefs.setTutorialStatus(4)
            fragment.startActivity(
                TutorialIntents.newIntent(
                    fragment.requireContext()
                )
            )
            fragment.activity?.finish()
        }
    }
}
