/*
 * Shows the last tutorial step as a dialog and hands control back to the question detail screen
 * once it closes. Creating the fragment logs the funnel step, and building the dialog reports a
 * tutorial_finished event both to Firebase Analytics and through AppUtils.postEvent. The OK button
 * only dismisses. onDismiss then runs the hand-off if the caller set questionDetailFragment: it
 * opens the comment keyboard, may start the posted-language home screen, and finishes a
 * QuestionDetailActivity host.
 */
package app.tutorial

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.analytics.InstallAndPremiumRecognizeLogs
import app.feed3.HomeNavigation
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import app.result.AppRouter
import app.util5.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * Final tutorial step, shown as a title-less dialog on a transparent background. When it is
 * dismissed, control can be handed back to the question detail screen (questionDetailFragment).
 */
class TutorialDialogFragment : DialogFragment() {
    /** The question detail screen that showed this step; dismissing hands control back to it. */
    var questionDetailFragment: QuestionDetailFragment? = null
    /**
     * Assigned in onCreateDialog; reading it before the dialog is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tutorialNext: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FunnelTracker.logTutorialFunnel(ScreenName.Tutorial9)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called each time the framework builds the dialog, so a recreated fragment logs the
        // finish event again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("tutorial_finished", null)

        val event = InstallAndPremiumRecognizeLogs(
            InstallAndPremiumRecognizeLogs.Params(
                "tutorial_finished",
                AppRouter.getUuid(requireContext()),
                InstallAndPremiumRecognizeLogs.deviceModel
            )
        )
        AppUtils.postEvent(event)

        // A plain Dialog is built by hand, so the window feature and background calls below must
        // come before setContentView.
        val dialog = Dialog(requireActivity())
        // hide dialog title
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // dialog background transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = View.inflate(requireContext(), R.layout.fragment_tutorial9, null)
        dialog.setContentView(view)

        tutorialNext = view.findViewById<Button>(R.id.tutorial_next).apply {
            text = getString(R.string.common_ok)
            setOnClickListener {
                // Dismissing goes through onDismiss, which performs the hand-off to the question
                // detail screen.
                dismiss()
            }
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without the question detail screen, dismissing only closes the dialog.
        questionDetailFragment?.let { questionDetailFragment ->
            val context = this

            questionDetailFragment.showCommentKeyboard()

            // The posted-language screen opens only when the question has a language id and the
            // fragment is still attached to an activity.
            questionDetailFragment.questionEntity?.languageId?.let {
                val languageId = it.toLong()
                context.activity?.let{ activity ->
                    context.requireContext().let{ requiredContext ->
                        activity.startActivity(HomeNavigation.createPostedLanguageIntent(requiredContext, languageId))
                    }
                }
            }

            (context.activity as? QuestionDetailActivity)?.finish()
        }
    }
}
