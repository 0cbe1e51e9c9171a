/*
 * Shows a fullscreen premium ad as a dialog fragment. onCreateDialog binds the layout, wires both
 * buttons to WelroDorClickListener, and builds a themed, untitled, fullscreen window with a
 * transparent background. onStart stretches the window to match its parent. The dismissOnStop flag
 * links the listener and onStop: after the register button sends the user to billing, the next
 * stop closes the dialog.
 */
package welrodor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.messaging.ThemedDialog
import com.bratetra.alrovio.R
import databinding.DialogFullscreenWelroDorBinding
import listeners.DialogShowListener
import w5.d_2

/**
 * プレミアム広告ダイアログ
 */
class WelroDorDialog : DialogFragment() {

    // 「有料会員へ登録」を押された場合に立てるフラグ。
    // これが true の場合は、onStop のライフサイクルで自身が閉じられる
    var dismissOnStop = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding =
            d_2.c<DialogFullscreenWelroDorBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_fullscreen_premium_ad, null, false)

        // Both listeners hold this fragment, so they can start activities, set dismissOnStop and
        // dismiss it.
        binding.registerButton.setOnClickListener(WelroDorClickListener(dialog = this, type = 0))
        binding.closeButton.setOnClickListener(WelroDorClickListener(dialog = this, type = 1))

        return ThemedDialog(requireContext(), 0).apply {
            // requestFeature has to come before setContentView below; Android throws if a window
            // feature is requested after content is added.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setContentView(binding.root)
            // With a transparent window background, only the layout's own drawing is visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnShowListener(DialogShowListener(2))
        }
    }

    override fun onStart() {
        super.onStart()

        // The dialog is shown during super.onStart, so the window size is set after that and
        // overrides its default wrap-content size.
        dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        super.onStop()
        if (dismissOnStop) {
            // The flag is cleared first, so a reused instance would not close again on a later
            // stop without another register click.
            dismissOnStop = false
            dismissAllowingStateLoss()
        }
    }
}
