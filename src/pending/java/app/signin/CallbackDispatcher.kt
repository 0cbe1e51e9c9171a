package app.signin

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkManager
import app.action.ActionBlock
import app.action.ActionRunner
import app.analytics2.SignUpButtonShowLog
import billing.BillingManager
import app.callbacks2.ProfileViewModel
import app.rx.SchedulerSuppliers
import app.session.AcknowledgeCallback
import app.signup.DispatchFunction1
import app.signup.LanguageIdCollector
import app.signup.LanguageListSubscribe
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.enums.SignUpType
import billing.OverrideResult
import billing.PurchasesListener
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.remoteconfig.SignupKonfig
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import app.binding.SignUpBinding
import emitter.ValueEmitter
import executors.ViewUtils
import countryselector.CompositeDelegate
import logging.Logger3
import mapping.LanguageRepository
import app.camera.FunctionObserver
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import signup.SignUpClickListener
import signup.SignUpFragment

/**
 * One callback object whose meaning depends on which interface method runs and on kind. first and
 * second are cast inside each method, so pairing an instance with the wrong method throws
 * ClassCastException. The parts that only library code reaches stand in
 * CallbackDispatcherLibraryParts.kt.
 */
class CallbackDispatcher(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : GraphRequest.GraphJSONObjectCallback, io.reactivex.rxjava3.core.s_2, OnCompleteListener<Any?>, PurchasesListener,
    ActivityResultCallback<ActivityResult> {
    override fun onPurchasesQueried(
        billingResult: OverrideResult,
        retrievedPurchases: List<Any?>,
    ) {
        (first as BillingManager).purchaseStatus.publish(
            ProfileViewModel(
                Throwable("${(second as OverrideResult).responseCode} : ${(second as OverrideResult).debugMessage}"),
                retrievedPurchases
            )
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = first as Fragment
        val activity = second as LifecycleOwner
        val callback = result as ActivityResult
        // Only an OK result that carries data queues a report. Cancelled results and results
        // without data do nothing.
        if (callback.getResultCode() == RESULT_OK) {
            val intent = callback.getData()
            if (intent != null) {
                // Missing extras fall back to -1 for the id and "" for the strings, and those
                // values are still queued.
                val reportId = intent.getLongExtra("ReportId", -1)
                val reportGroup = intent.getStringExtra("ReportReasonType") ?: ""
                val reportAbuseDetail = intent.getStringExtra("ReportAbuseDetail") ?: ""
                val reportType = intent.getStringExtra("ReportType") ?: ""
                // A failure while queueing or observing the work is logged and shown as a generic
                // toast, not rethrown.
                try {
                    val workId = AppUtils.enqueueAbuseReport(reportId, reportType, reportGroup, reportAbuseDetail)
                    // The work is observed with activity as its lifecycle owner, so updates follow
                    // that owner's lifecycle.
                    WorkManager.getInstance(fragment.requireContext()).getWorkInfoByIdLiveData(workId)
                        .observe(
                            activity,
                            FunctionObserver(DispatchFunction1(fragment, 7))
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

    override fun g(emitter: ValueEmitter) {
        when (kind) {
            // kind 3 builds the list on the computation scheduler and maps it on the main thread.
            3 -> {
                val delegate = first as CompositeDelegate
                val languagesEntity = second as LanguageEntity
                val target = delegate.target
                val flow = AbstractAppHelper.subscribeWith(
                    io.reactivex.rxjava3.core.Single
                        .create(LanguageListSubscribe(languagesEntity, 0))
                        .subscribeOn(SchedulerSuppliers.COMPUTATION)
                        .observeOn(MainThreadScheduler.mainThread())
                        .map(LanguageRepository(delegate, 18)),
                    ActionBlock(emitter, 5)
                )
                // The handlers are set before start(), so terminal events reach the emitter.
                flow.onError = ActionBlock(emitter, 6)
                flow.onComplete = ActionRunner(emitter, 4)
                flow.start()
            }
            else ->  {
                val delegate = first as CompositeDelegate
                val languageListFromJson = second as ArrayList<*>
                val target = delegate.target
                val flow = AbstractAppHelper.subscribeWith(
                    io.reactivex.rxjava3.core.Single.create(AcknowledgeCallback(4)),
                    LanguageIdCollector(emitter, languageListFromJson, 0)
                )
                flow.onError = ActionBlock(emitter, 4)
                flow.onComplete = ActionRunner(emitter, 3)
                flow.start()
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 5 (a request completed with the Intent in second) stands in
        // CallbackDispatcherLibraryParts.kt.
        val binding = first as SignUpBinding
        val fragment = second as SignUpFragment
        // Each button either gets its listener or is hidden. It is logged afterwards, so
        // the logged visibility reflects that choice.
        if (SignupKonfig.showGoogleSignIn) {
            binding.googleSignUpButton.setOnClickListener(
                SignUpClickListener(
                    fragment,
                    3
                )
            )
        } else {
            ViewUtils.hide(binding.googleSignUpButton)
        }
        AppUtils.postEvent(SignUpButtonShowLog(SignUpButtonShowLog.SignUpButtonShowParams("google", ViewUtils.isVisible(binding.googleSignUpButton))))
        val isShowEmailSignUp = SignupKonfig.shouldShowEmailSignUpButton("14.38.0")
        if (isShowEmailSignUp) {
            binding.emailSignUpButton.setOnClickListener(
                SignUpClickListener(
                    fragment,
                    4
                )
            )
        } else {
            ViewUtils.hide(binding.emailSignUpButton)
        }
        AppUtils.postEvent(SignUpButtonShowLog(SignUpButtonShowLog.SignUpButtonShowParams("email", ViewUtils.isVisible(binding.emailSignUpButton))))
    }

    override fun onCompleted(json: JSONObject?, response: GraphResponse?) {
        val accessToken = first as AccessToken
        val fragment = second as SocialSignInFragment
        try {
            val userEntity = SignUpUserEntity()
            // A null json leaves email null. A json without "email" makes getString throw, which
            // ends in onSignInError.
            userEntity.email = json?.getString("email")
            userEntity.oauthFrom = "facebook"
            userEntity.facebookToken = accessToken.token
            fragment.navigateToSignUp(userEntity, SignUpType.FACEBOOK)
        } catch (e: Throwable) {
            fragment.onSignInError(e)
        }
    }


}
