/*
 * Shows a one-button notice that names a followed user. The name comes from the "user_name"
 * argument, the only button reads OK and dismisses, and the negative button is hidden. The dialog
 * is built without a title, the layout is inflated in onCreateView, and the binding fills the
 * views once onViewCreated runs.
 */
package follow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bratetra.alrovio.R
import databinding.DialogCommonCenteredWithRoundedButtonBinding
import delegates.dataBinding
import app.dialog.FullWidthDialog

class FollowedConfirmDialog : FullWidthDialog() {

    private val binding: DialogCommonCenteredWithRoundedButtonBinding by dataBinding()
    /**
     * Read on first use. requireArguments throws if no arguments were set, and a missing name
     * becomes an empty string.
     */
    private val userName by lazy { requireArguments().getString("user_name").orEmpty() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_common_centered_with_rounded_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message.text = getString(R.string.live_stream_follow_followed, userName)
        binding.btnPositive.apply {
            setText(R.string.common_ok)
            setOnClickListener { dismiss() }
        }
        binding.btnNegative.visibility = View.GONE
    }

    companion object {
        val TAG: String = FollowedConfirmDialog::class.java.simpleName
    }
}
