/*
 * Turns sign-in states and dialog button events into UI changes. The state observer toggles the
 * submit button, shows failures in a snackbar and opens a confirmation dialog when the email is
 * not confirmed. The dialog observer then handles that dialog's buttons. EMAIL_RE_AUTHENTICATION
 * links the two: it is the dialog's key and the event tag that is matched.
 */
package app.signin

import android.os.Bundle
import androidx.lifecycle.Observer
import app.dialog.Params
import app.dialog.MessageDialogFragment
import app.ui.misc.DialogButton
import app.ui.misc.DialogEvent
import com.bratetra.alrovio.R
import app.utils.CompositeHelper
import com.bratetra.alrovio.kotlin.showSnackBar

/**
 * Used both as the dialog key and as the event filter, so a change on only one side would leave
 * the dialog's buttons unhandled.
 */
private const val EMAIL_RE_AUTHENTICATION = "EMAIL_RE_AUTHENTICATION"

val EmailSignInFragment.actionDataObserver: Observer<SignInEventObjects>
    get() = Observer {
        when (it) {
            // Every state but Loading re-enables submit, so only a request under way blocks a
            // second submission.
            SignInEventObjects.Idle -> {
                binding.submitButton.isEnabled = true
            }
            SignInEventObjects.Success -> {
                binding.submitButton.isEnabled = true
            }
            SignInEventObjects.Loading -> {
                binding.submitButton.isEnabled = false
            }
            is SignInFailure -> {
                binding.submitButton.isEnabled = true
                showSnackBar(it.message)
            }
            EmailNotConfirmedEvent -> {
                binding.submitButton.isEnabled = true
                val params = Params(
                    key = EMAIL_RE_AUTHENTICATION,
                    message = getString(R.string.user_auth_mail_confirmation_error),
                    positiveButtonText = getString(R.string.common_ok),
                    negativeButtonText =
                        getString(R.string.user_auth_mail_confirmation_resend_button_title)
                )
                val dialog = MessageDialogFragment()
                val bundle = Bundle()
                // Params goes into the arguments bundle so a recreated dialog still has it, which
                // requires Params to be Serializable.
                bundle.putSerializable("params", params)
                dialog.arguments = bundle
                dialog.show(parentFragmentManager, MessageDialogFragment::class.java.simpleName)
            }
        }
    }

val EmailSignInFragment.dialogUiEventObserver: Observer<DialogEvent>
    get() = Observer {
        // Events with any other tag, and any button besides positive or negative, are ignored.
        when (it.tag) {
            EMAIL_RE_AUTHENTICATION -> {
                when (it.type) {
                    DialogButton.OnPositiveButton -> {
                        // Positive acts as a back press and leaves this screen.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    DialogButton.OnNegativeButton -> {
                        // Negative opens the confirmation URL from resources through a web view
                        // intent. With no activity attached, nothing happens.
                        activity?.let { context ->
                            val url = getString(R.string.email_confirmation_url)
                            context.startActivity(
                                CompositeHelper.createWebViewIntent(requireContext(), url)
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }
