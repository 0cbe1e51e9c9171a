/*
 * Shows a full-width prompt on a transparent background that closes when its root view is tapped.
 * onCreateDialog requests its window features before any content exists, and onStart widens the
 * window once it is available. showPrompt swallows the IllegalStateException that show can throw,
 * so in that case the prompt simply does not appear.
 */
package app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bratetra.alrovio.R

/**
 * The dialog for showing the featured answer prompt.
 */
class CylaVanPromptDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())

        // requestFeature must be called before the dialog's content is set, which is why both
        // features are requested here rather than after the view is inflated.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_featured_answer_prompt, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart, when the dialog's window exists. The width is set to the
        // display's pixel width, for example 1080 on a 1080-pixel-wide screen, and the height is
        // left as the layout gives it.
        val dialog: Dialog? = dialog
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        val dm = resources.displayMetrics
        lp?.width = dm.widthPixels
        this.dialog?.window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping anywhere on the inflated root view dismisses the prompt, not only a specific
        // button.
        view.setOnClickListener { dismiss() }
    }

    /**
     * Show prompt dialog.
     *
     * @param manager The FragmentManager.
     */
    fun showPrompt(manager: FragmentManager) {
        // FragmentManager throws IllegalStateException here when show is called after the host's
        // state has been saved, and that case is caught below.
        try {
            super.show(manager, "CylaVanPromptDialog")
        } catch (e: IllegalStateException) {
            // Failures to show the dialog are ignored.
        }

    }
}
