/*
 * Builds a confirmation AlertDialog whose title, message and positive label depend on the isBlock
 * argument, and hands both buttons to BlockDialogClickListener. The listener reads isBlock,
 * blockState, viewModel and the arguments back from this fragment, so the arguments must be set
 * before the dialog is shown. The view model is looked up on a fragment found by tag, chosen by
 * blockState. That fragment must exist when viewModel is first read, because the cast throws when
 * the lookup returns null.
 */
package app.blockuser

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import app.profile2.ProfileFragment
import block.FromAnswer
import block.FromProfile
import block.FromQuestion
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * A dialog that asks to confirm blocking or unblocking a user.
 */
class BlockConfirmDialogFragment : DialogFragment() {

    /**
     * If the key is absent, getBoolean returns false, so the dialog offers blocking.
     */
    val isBlock: Boolean by lazy {
        requireArguments().getBoolean("isBlock")
    }

    /**
     * Falls back to FromAnswer when the argument is missing.
     */
    val blockState: NotificationSettingViewModel by lazy {
        AbstractAppHelper.getSerializableCompat(
            requireArguments(),
            "blockState",
            NotificationSettingViewModel::class.java
        ) ?: FromAnswer
    }

    // The view model is shared with the screen that holds the block state
    val viewModel: BlockViewModel by viewModels(ownerProducer = {
        when (blockState) {
            is FromAnswer, FromQuestion ->
                requireActivity().supportFragmentManager.findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
            is FromProfile ->
                requireActivity().supportFragmentManager.findFragmentByTag("o") as ProfileFragment
            else -> this
        }
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        // The if expression yields the positive button label, and each branch sets the title as a
        // side effect. Only the blocking branch adds a body message and the userName argument.
        val positiveButton = if (isBlock) {
            builder.setTitle(getString(R.string.blocked_account_unblocking_user_confirmation))
            getString(R.string.blocked_account_unblocking_user_icon)
        } else {
            val userName = requireArguments().getString("userName")
            builder.setTitle(getString(R.string.blocked_account_blocking_user_confirmation, userName))
            builder.setMessage(getString(R.string.blocked_account_what_body))
            getString(R.string.blocked_account_blocking_user_icon)
        }
        // Each button gets its own listener that carries a button type. The listener branches on
        // that type and ignores the index passed to onClick.
        builder.setNegativeButton(getString(R.string.common_cancel), BlockDialogClickListener(this, BlockDialogClickListener.BUTTON_CANCEL))
        builder.setPositiveButton(positiveButton, BlockDialogClickListener(this, BlockDialogClickListener.BUTTON_BLOCK))
        return builder.create()
    }
}
