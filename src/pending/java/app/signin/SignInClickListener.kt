package app.signin

import android.os.Bundle
import android.view.View
import app.coroutines.CallAwaiter
import app.coroutines2.SwitchingSuspendLambda
import app.dialog.MessageDialogFragment
import app.dialog.Params
import com.facebook.login.LoginManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.signin.SocialSignInFragment

class SignInClickListener(
    private val fragment: SocialSignInFragment, private val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 starts the suspend lambda, 1 shows the alert dialog, and any other id starts the
        // Facebook login asking only for "email".
        when (clickId) {
            0 -> {
                CallAwaiter.start(SwitchingSuspendLambda(fragment, null, 21))
            }
            1 -> fragment.apply {
                val params = Params(
                    key = "key_sign_in_twitter",
                    message = getString(R.string.sign_in_twitter_alert),
                    positiveButtonText = getString(R.string.common_ok)
                )

                val dialog = MessageDialogFragment()
                dialog.arguments = Bundle().apply { putSerializable("params", params) }
                // The fragment's child fragment manager ties the dialog to this fragment's
                // lifecycle.
                dialog.show(childFragmentManager, null)
            }
            else -> {
                LoginManager.getInstance().logInWithReadPermissions(fragment.requireActivity(), listOf("email"))
            }
        }
    }
}
