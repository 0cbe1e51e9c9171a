/*
 * Shows the final tutorial step as a borderless, transparent dialog and reports that step and the
 * tutorial's completion to analytics. onCreate logs the step. onCreateDialog logs the finish to
 * Firebase, posts a completion event tagged with the device UUID, and then builds the view, whose
 * OK button is wired to a ButtonClickListener. When the dialog is dismissed and holder has been
 * set, the fragment clears the question-detail state, may open a language screen and finishes the
 * question-detail activity.
 */
package app.tutorial2

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.activitylist.RefreshListener2
import app.analytics.InstallAndPremiumRecognizeLogs
import app.bookmark.ButtonClickListener
import app.feed3.HomeNavigation
import app.result.AppRouter
import app.util5.AppUtils
import app.analytics.EventLogger
import app.tutorial.TutorialStep
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class TutorialDialogFragment : DialogFragment() {
    /**
     * Set from outside before the dialog is dismissed; while it is null, onDismiss only runs the
     * base dismissal and skips all navigation.
     */
    var holder: RefreshListener2? = null
    lateinit var tutorialNext: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.log(TutorialStep.Tutorial9)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("tutorial_finished", null)

        val deviceId: String = AppRouter.getUuid(requireContext())
        AppUtils.postEvent(
            InstallAndPremiumRecognizeLogs(
                InstallAndPremiumRecognizeLogs.Params("tutorial_finished", deviceId, InstallAndPremiumRecognizeLogs.deviceModel)
            )
        )

        val dialog = Dialog(requireActivity())
        // The no-title feature must be requested before setContentView, and the transparent
        // background lets the inflated layout show without the default dialog frame.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = View.inflate(requireContext(), R.layout.fragment_tutorial9, null)
        dialog.setContentView(view)

        tutorialNext = view.findViewById(R.id.tutorial_next)
        tutorialNext.setText(getString(R.string.common_ok))
        // Mode 12 selects which action the shared ButtonClickListener runs for this button.
        tutorialNext.setOnClickListener(ButtonClickListener(this, 12))

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val listener = holder
        if (listener != null) {
            // Both casts throw ClassCastException if the listener holds fragments of any other
            // type.
            val questionDetailFragment = listener.detailFragment as QuestionDetailFragment
            val tutorialDialogFragment = listener.tutorialFragment as TutorialDialogFragment
            // The detail fragment's state is cleared before its current question is read for the
            // language id.
            questionDetailFragment.clearState()

            // A language screen opens only when the current question has a language id, while the
            // activity is finished either way.
            questionDetailFragment.currentQuestion().languageId?.also {
                tutorialDialogFragment.activity?.startActivity(
                    HomeNavigation.createPostedLanguageIntent(tutorialDialogFragment.requireContext(), it.toLong())
                )
            }
            (tutorialDialogFragment.activity as? QuestionDetailActivity)?.finish()
        }
    }
}
