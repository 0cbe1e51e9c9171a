/*
 * Serves two unrelated callbacks from one class. An OK activity result carrying abuse-report
 * extras becomes a background work request, and the fragment observes that request's status; any
 * failure is logged and shown as a toast. A completed task sets up the Google and email sign-up
 * buttons from remote config and posts one visibility log event per button.
 */
package app.signin

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkManager
import app.analytics2.SignUpButtonShowLogs
import app.signup.DispatchFunction1
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.worker.abusereportqa.QAAbuseReportWorker
import com.bratetra.alrovio.data.remoteconfig.SignupKonfig
import databinding.FragmentLoggedOutHomeBinding
import executors.ViewUtils
import logging.Logger3
import app.camera.FunctionObserver
import signup.SignUpClickListener
import signup.SignUpFragment

/**
 * One callback object whose meaning depends on which interface method runs and on kind. first and
 * second are cast inside each method, so pairing an instance with the wrong method throws
 * ClassCastException. The parts that only library code reaches, and the roles that no own file
 * constructs, stand in CallbackDispatcherLibraryParts.kt.
 */
class CallbackDispatcher(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : OnCompleteListener<Any?>, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Both casts run before resultCode is checked, so a mismatched first or second throws even
        // for a cancelled result.
        val fragment = first as Fragment
        val activity = second as LifecycleOwner
        // Only an OK result with a non-null Intent does anything; any other result is dropped
        // without feedback.
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // A missing ReportId arrives as -1 and missing strings arrive as empty strings, so
                // the report is still passed on when extras are absent.
                val reportId = intent.getLongExtra("ReportId", -1)
                val reportGroup = intent.getStringExtra("ReportReasonType") ?: ""
                val reportAbuseDetail = intent.getStringExtra("ReportAbuseDetail") ?: ""
                val reportType = intent.getStringExtra("ReportType") ?: ""
                // Enqueueing and observing share one try, so a failure in either is logged and
                // shown as the generic error toast rather than escaping the callback.
                try {
                    val workId = QAAbuseReportWorker.enqueueAbuseReport(reportId, reportType, reportGroup, reportAbuseDetail)
                    // second is the lifecycle owner, so observation ends when it is destroyed, and
                    // each status change reaches the observer wrapping the fragment.
                    WorkManager.getInstance(fragment.requireContext()).getWorkInfoByIdLiveData(workId)
                        .observe(
                            activity,
                            FunctionObserver(0, DispatchFunction1(fragment, 7)::invoke)
                        )
                } catch (e: Exception) {
                    Logger3.Default.e(e)
                    AbstractAppHelper.showToastResId(
                        R.string.error_unknown_message,
                        fragment.requireContext()
                    )
                }
            }
        }
    }

    /**
     * The task is never read, so success and failure both run the same button setup.
     */
    override fun onComplete(task: Task<Any?>) {
        // Kind 5 (a request completed with the Intent in second) stands in
        // CallbackDispatcherLibraryParts.kt.
        val binding = first as FragmentLoggedOutHomeBinding
        val fragment = second as SignUpFragment
        if (SignupKonfig.showGoogleSignIn) {
            binding.googleButton.setOnClickListener(
                SignUpClickListener(
                    fragment,
                    3
                )
            )
        } else {
            ViewUtils.hide(binding.googleButton)
        }
        // Posted after the branch, so the logged visibility follows the show-or-hide decision.
        AppUtils.postEvent(SignUpButtonShowLogs(SignUpButtonShowLogs.Params("google", ViewUtils.isVisible(binding.googleButton))))
        // Email sign-up depends on a remote config check that takes a fixed string, not on a plain
        // flag.
        val isShowEmailSignUp = SignupKonfig.shouldShowEmailSignUpButton("14.38.0")
        if (isShowEmailSignUp) {
            binding.emailButton.setOnClickListener(
                SignUpClickListener(
                    fragment,
                    4
                )
            )
        } else {
            ViewUtils.hide(binding.emailButton)
        }
        AppUtils.postEvent(SignUpButtonShowLogs(SignUpButtonShowLogs.Params("email", ViewUtils.isVisible(binding.emailButton))))
    }


}
