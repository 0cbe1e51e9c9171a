/*
 * Turns dialog answers and launched-activity results into calls to the presenter's
 * handleActivityResult, so all of them arrive through one request-code path. The fragment builds
 * one instance per source. With index 0, a fragment result is the account permission dialog's
 * answer and is sent as request 10. With any other index, a fragment result is the e-mail dialog's
 * answer and is sent as request 100. The activity callback forwards the launcher's result under
 * the request code the fragment last stored.
 */
package signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

class FragmentResultHandler(
    private val fragment: SignUpFragment,
    private val index: Int
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (index) {
            0 -> {
                // A missing key reads as false, so an absent flag is handled like a refusal.
                val granted = result.getBoolean("granted")
                // 10: result of the account permission dialog
                (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
                    context = fragment.requireContext(),
                    requestCode = 10,
                    data = null,
                    resultCode = if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED
                )
            }
            else -> {
                val email = result.getString("email")
                // 100: result of the e-mail address dialog
                if (email != null) {
                    // A null e-mail is sent as RESULT_CANCELED with no data. The presenter then
                    // still starts sign-up, with an empty user.
                    val intent = Intent().putExtra("email", email)
                    (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
                        context = fragment.requireContext(),
                        requestCode = 100,
                        data = intent,
                        resultCode = Activity.RESULT_OK
                    )
                } else {
                    (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
                        context = fragment.requireContext(),
                        requestCode = 100,
                        data = null,
                        resultCode = Activity.RESULT_CANCELED
                    )
                }
            }
        }
    }

    /**
     * The result carries no request code. It comes from fragment.requestCode instead, which the
     * presenter sets to 550 just before it launches the account chooser.
     */
    override fun onActivityResult(result: ActivityResult) {
        (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
            context = fragment.requireContext(),
            requestCode = fragment.requestCode,
            data = result.data,
            resultCode = result.resultCode
        )
    }
}
