/*
 * Shows a one-button notice that the user named in its "user_name" argument is now followed. It
 * reuses the shared centered dialog layout, hides the second button, and closes on OK.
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
import dialogs.BaseDialogFragment

class FollowedUserDialog : BaseDialogFragment() {

    private val binding by dataBinding<DialogCommonCenteredWithRoundedButtonBinding>()
    /**
     * Read lazily on first use in onViewCreated; a missing argument gives an empty name in the
     * message.
     */
    private val userName: String by lazy { requireArguments().getString("user_name") ?: "" }

    //region Lifecycle methods

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // The title feature is removed before any content is set, so the dialog shows only the
            // inflated layout.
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

            // Dismissing with state loss lets the dialog close even after the host has saved its
            // state.
            setOnClickListener { dismissAllowingStateLoss() }
        }

        binding.btnNegative.apply {
            // The shared layout has two buttons; this notice needs only one.
            visibility = View.GONE
        }
    }

    //endregion

    companion object {
        val TAG: String = FollowedUserDialog::class.java.simpleName
    }
}
