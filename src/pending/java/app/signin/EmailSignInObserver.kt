package app.signin

import android.os.Bundle
import androidx.lifecycle.Observer
import app.dialog.DialogParams
import app.dialog.MessageDialogFragment
import app.ui.misc.DialogCallbacks
import app.ui.misc.DialogEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import extension.snack

private const val EMAIL_RE_AUTHENTICATION = "EMAIL_RE_AUTHENTICATION"

val EmailSignInFragment.actionDataObserver: Observer<ActionData>
    get() = Observer {
        when (it) {
            // Restored, Enabled, Success and Error all re-enable submit, so only Disabled blocks a
            // second submission.
            Restored -> {
                binding.submitButton.isEnabled = true
            }
            Enabled -> {
                binding.submitButton.isEnabled = true
            }
            Disabled -> {
                binding.submitButton.isEnabled = false
            }
            is Success -> {
                binding.submitButton.isEnabled = true
                snack(it.message)
            }
            is Error -> {
                binding.submitButton.isEnabled = true
                // The tag lets dialogUiEventObserver tell this dialog's button events from others.
                val params = DialogParams(
                    tag = EMAIL_RE_AUTHENTICATION,
                    message = getString(R.string.user_auth_mail_confirmation_error),
                    positiveButtonText = getString(R.string.common_ok),
                    negativeButtonText =
                        getString(R.string.user_auth_mail_confirmation_resend_button_title)
                )
                val dialog = MessageDialogFragment()
                val bundle = Bundle()
                // MessageDialogFragment reads the parameters under the "params" key, so the key
                // must match there.
                bundle.putSerializable("params", params)
                dialog.arguments = bundle
                dialog.show(parentFragmentManager, MessageDialogFragment::class.java.simpleName)
            }
        }
    }

val EmailSignInFragment.dialogUiEventObserver: Observer<DialogEvent>
    get() = Observer {
        // Events with any other tag or button type are ignored.
        when (it.tag) {
            EMAIL_RE_AUTHENTICATION -> {
                when (it.type) {
                    DialogCallbacks.PositiveButtonClicked -> {
                        // OK leaves the sign-in screen by simulating back.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    DialogCallbacks.NegativeButtonClicked -> {
                        // Resend opens the confirmation page only while attached to an activity.
                        activity?.let { context ->
                            val url = getString(R.string.email_confirmation_url)
                            context.startActivity(
                                WebViewActivity.createIntent(requireContext(), url)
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
