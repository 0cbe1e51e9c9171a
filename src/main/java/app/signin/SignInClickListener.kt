/*
 * Handles the three social sign-in buttons of SocialSignInFragment and picks the action by the
 * clickId given at construction. A clickId of 0 starts Google sign-in in the fragment's lifecycle
 * scope, 1 shows a notice dialog, and any other value starts Facebook login.
 */
package app.signin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import credential.CredentialManagerHelper
import kotlinx.coroutines.launch
import app.dialog.MessageDialogFragment
import app.dialog.Params
import com.facebook.login.LoginManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.signin.SocialSignInFragment

class SignInClickListener(
    private val fragment: SocialSignInFragment, private val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                // The Google button: the account comes from the Credential Manager; a cancelled
                // or failed pick ends as a sign-in error.
                fragment.lifecycleScope.launch {
                    try {
                        SocialSignInFragment.signInWithGoogle(
                            fragment, CredentialManagerHelper.getGoogleIdCredential(fragment.requireContext())
                        )
                    } catch (e: Exception) {
                        fragment.onSignInError(e)
                    }
                }
            }
            // This branch signs nothing in; it only shows a dialog with the Twitter alert text and
            // an OK button.
            1 -> fragment.apply {
                val params = Params(
                    key = "key_sign_in_twitter",
                    message = getString(R.string.sign_in_twitter_alert),
                    positiveButtonText = getString(R.string.common_ok)
                )

                val dialog = MessageDialogFragment()
                // The params travel to the dialog as a Serializable under the key "params".
                dialog.arguments = Bundle().apply { putSerializable("params", params) }
                // The dialog is shown in the child fragment manager with no tag.
                dialog.show(childFragmentManager, null)
            }
            else -> {
                // Only the "email" read permission is requested.
                LoginManager.getInstance().logInWithReadPermissions(fragment.requireActivity(), listOf("email"))
            }
        }
    }
}
