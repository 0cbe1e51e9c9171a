/*
 * Bridges Android result callbacks back into the presenter. As an activity result callback, it
 * forwards each activityLauncher result together with the fragment's current requestCode. As a
 * fragment result listener, it turns dialog results into request codes 10 and 100.
 * handleActivityResult then treats those the same way as real activity results.
 */
package app.loggedout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

/**
 * type matters only in onFragmentResult: 0 stands for the account permission dialog and any other
 * value for the email select dialog.
 */
internal class SignUpResultListener(
    private val fragment: LoggedOutHomeFragment,
    private val type: Int
) : FragmentResultListener,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // requestCode is read when the result arrives, so the value the presenter set just before
        // launching decides the branch.
        val context = fragment.requireContext()
        (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
            context = context,
            requestCode = fragment.requestCode,
            resultCode = result.resultCode,
            data = result.data
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // A missing "granted" key reads as false and is treated as a denial (code 10 with
                // RESULT_CANCELED).
                val granted = result.getBoolean("granted")
                val context = fragment.requireContext()
                val resultCode = if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED
                (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
                    context = context,
                    requestCode = 10,
                    resultCode = resultCode,
                    data = null
                )
                return
            }
            else -> {
                // A non-null email is wrapped in an Intent extra so the 100 branch reads it like
                // an activity result. A missing email is sent as RESULT_CANCELED and leads to
                // sign-up without an email.
                val email = result.getString("email")
                if (email != null) {
                    val context = fragment.requireContext()
                    val intent = Intent().putExtra(
                        "email",
                        email
                    )
                    (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
                        context = context,
                        requestCode = 100,
                        resultCode = Activity.RESULT_OK,
                        data = intent
                    )
                } else {
                    val context = fragment.requireContext()
                    (fragment.presenter as SignUpPresenterImpl).handleActivityResult(
                        context = context,
                        requestCode = 100,
                        resultCode = Activity.RESULT_CANCELED,
                        data = null
                    )
                }
            }
        }
    }
}
