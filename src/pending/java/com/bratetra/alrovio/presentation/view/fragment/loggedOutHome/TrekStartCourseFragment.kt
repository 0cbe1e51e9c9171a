/*
 * Shows the sign-up start screen for one trek course and serves as the view for
 * TrekStartCoursePresenter. The course key from the arguments picks the summary text and travels
 * with every intent to SignUpActivity. Button taps go to the presenter, which calls back to show
 * loading, dialogs, a Custom Tab or the sign-up screen. The presenter is created and attached in
 * onCreate, initialised in onViewCreated once the binding exists, and detached in onDestroy. Email
 * sign-up first shows AccountPermissionRequestDialog, then runs the permission helper functions,
 * whose callbacks are the internal methods at the end.
 */
package com.bratetra.alrovio.presentation.view.fragment.loggedOutHome

import android.annotation.SuppressLint
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.databinding.FragmentTrekStartCourseBinding
import com.bratetra.alrovio.presentation.presenter.loggedOutHome.TrekStartCoursePresenter
import com.bratetra.alrovio.presentation.view.dialog.AccountEditDialog
import com.bratetra.alrovio.presentation.view.dialog.AccountPermissionRequestDialog
import com.bratetra.alrovio.presentation.view.dialog.EmailAddressSelectDialogFragment
import com.bratetra.alrovio.presentation.view.loggedOutHome.TrekStartCourseView
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.common.dialog.CommonLoadingDialog
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import org.parceler.Parcels
import permissions.dispatcher.PermissionRequest
import rx.Observable
import java.util.ArrayList

/**
 * Pikkel is delegated to PikkelDelegate, which supplies the saveInstanceState and
 * restoreInstanceState calls used in the lifecycle methods below.
 */
class TrekStartCourseFragment : BaseFragment(), TrekStartCourseView, Pikkel by PikkelDelegate() {
    private lateinit var presenter: TrekStartCoursePresenter
    /**
     * Request code handed to AccountPermissionRequestDialog together with this fragment, so the
     * dialog's result can be matched to the email flow.
     */
    private val REQ_ACCOUNT_PERMISSION = 10
    private lateinit var binding: FragmentTrekStartCourseBinding
    /**
     * Assigned only in showLoading, so hideLoading must not run before showLoading has run at
     * least once, or the lateinit access throws.
     */
    private lateinit var loading: CommonLoadingDialog

    companion object {
        val TAG: String = TrekStartCourseFragment::class.java.simpleName
        private const val TREK_COURSE = "trek_course"
        @JvmStatic
        fun newInstance(course: String): TrekStartCourseFragment {
            val args = Bundle()
            val fragment = TrekStartCourseFragment()
            args.putString(TREK_COURSE, course)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once, on first access. getString may return null if the key is absent, and init then
     * falls through to the business summary.
     */
    private val trekCourse by lazy {
        arguments!!.getString(TREK_COURSE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after super so the delegate's fields are added to the same bundle that
        // onActivityCreated restores from.
        saveInstanceState(outState)
        logDebug(TAG, "onSaveInstanceState")
    }

    /**
     * Writes into binding, so it must only run after onCreateView has inflated the layout.
     */
    override fun init() {
         // For example, "hn_monthly_trek_it2" shows the it2 summary, while any other value,
         // including null or an unknown key, shows the business summary.
         when (trekCourse) {
            "hn_monthly_trek_it1" -> {
                binding.textCourse.text = getString(R.string.sign_up_trek_summary_it)
            }
             "hn_monthly_trek_it2" -> {
                 binding.textCourse.text = getString(R.string.sign_up_trek_summary_it2)
             }
            else -> {
                binding.textCourse.text = getString(R.string.sign_up_trek_summary_business)
            }
        }

        binding.twitterLoginButton.setOnClickListener { presenter.signUpOrSignInWithTwitter() }
        binding.facebookLoginButton.setOnClickListener { presenter.signUpOrSignInWithFacebook() }
        // Email sign-up does not go to the presenter directly. The dialog is added with this
        // fragment and REQ_ACCOUNT_PERMISSION, and commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        binding.signUpButton.setOnClickListener {
            FirebaseEvent.sendEvent("click_email_sign_up_before_permission")
            // Explain the accounts permission before asking for it
            requireFragmentManager().beginTransaction()
                    .add(AccountPermissionRequestDialog.newInstance(this, REQ_ACCOUNT_PERMISSION), "")
                    .commitAllowingStateLoss()
        }
        binding.lang8LoginButton.setOnClickListener { presenter.signUpOrSignInWithLang8() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug(TAG, "onCreate")
        // A new presenter is made for each fragment instance and attached before any view exists.
        // View callbacks that touch binding are therefore only valid after onCreateView.
        presenter = TrekStartCoursePresenter()
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        logDebug(TAG, "onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trek_start_course, container, false)
        // Logged each time the view is created, so returning from the back stack logs the course
        // again.
        FlurryAgent.logEvent("trek_start_course", mapOf("label" to trekCourse))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logDebug(TAG, "onViewCreated")
        // Called here rather than in onCreate because the presenter's setup can reach binding
        // through the view methods.
        presenter.init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored here, paired with saveInstanceState in onSaveInstanceState. savedInstanceState
        // is null on first creation.
        restoreInstanceState(savedInstanceState)
        logDebug(TAG, "onActivityCreated")
    }

    override fun onResume() {
        logDebug(TAG, "onResume")
        super.onResume()
    }

    override fun onPause() {
        logDebug(TAG, "onPause")
        super.onPause()
    }

    override fun onStop() {
        logDebug(TAG, "onStop")
        super.onStop()
    }

    override fun onDestroy() {
        logDebug(TAG, "onDestroy")
        // Detached before super so the presenter stops calling into this view before the fragment
        // is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logDebug(TAG, "onActivityResult(requestCode=$requestCode, resultCode=$resultCode)")
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is forwarded to the presenter after super has
        // handled it.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun isActiveView(): Boolean {
        // Inside with(activity), isFinishing is the activity's, while isDetached resolves to the
        // fragment's own property. The view counts as active only when the host exists, is not
        // finishing, and the fragment is not detached.
        with(activity) {
            return when (this) {
                null -> false
                else -> !isFinishing && !isDetached
            }
        }
    }

    override fun disableButtons() {
        with(binding) {
            twitterLoginButton.isEnabled = false
            facebookLoginButton.isEnabled = false
            signUpButton.isEnabled = false
            lang8LoginButton.isEnabled = false
        }
    }

    override fun enableButtons() {
        with(binding) {
            twitterLoginButton.isEnabled = true
            facebookLoginButton.isEnabled = true
            signUpButton.isEnabled = true
            lang8LoginButton.isEnabled = true
        }
    }

    override fun showRequestedPage(url: Uri) {
        // Does nothing when there is no host or the host is finishing, since the colour lookup and
        // launch both need a live activity.
        if (activity == null || requireActivity().isFinishing) return

        // The tab toolbar uses the app's primary colour and shows the page title.
        val appColor = ContextCompat.getColor(requireActivity(), R.color.primary)
        val customTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(appColor)
                .setShowTitle(true)
                .build()
        customTabsIntent.launchUrl(activity, url)
    }

    override fun showLoading() {
        if (activity == null || requireActivity().isFinishing) return

        // A new dialog replaces the stored reference on each call, so hideLoading only dismisses
        // the most recent one.
        loading = CommonLoadingDialog.newInstance(getString(R.string.sign_in_button_normal_sign_up))
        val ft = requireFragmentManager()
        loading.showAllowingStateLoss(ft, "CommonLoadingDialog")
    }

    override fun hideLoading() {
        if (activity == null || requireActivity().isFinishing) return
        // If the dialog has not yet created its Dialog, dialog is null and nothing is dismissed.
        loading.dialog?.dismiss() ?: return
    }

    override fun showMessage(id: Int) {
        if (activity == null || requireActivity().isFinishing) return
        super.showMessage(getString(id))
    }

    override fun showAccountInfoEditDialogTwitter(name: String?) {
        // Each edit dialog variant sends the shared "all" event plus one provider event, and all
        // three use the same tag "AccountEditDialog".
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_all")
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_tw")
        val dialogFragment = AccountEditDialog.newInstanceForTwitter(name)
        val ft = requireFragmentManager()
        dialogFragment.showAllowingStateLoss(ft, "AccountEditDialog")
    }

    override fun showAccountInfoEditDialogFacebook(fromMail: String?, name: String) {
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_all")
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_fb")
        val dialogFragment = AccountEditDialog.newInstanceForFacebook(fromMail, name)
        val ft = requireFragmentManager()
        dialogFragment.showAllowingStateLoss(ft, "AccountEditDialog")
    }

    override fun showAccountInfoEditDialogEmail() {
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_all")
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_em")
        val dialogFragment = AccountEditDialog.newInstanceForEmail()
        val ft = requireFragmentManager()
        dialogFragment.showAllowingStateLoss(ft, "AccountEditDialog")
    }

    override fun <T : Any?> getBindToLifecycle(): Observable.Transformer<T, T> {
        // Unchecked cast of the lifecycle transformer to the caller's element type, so the
        // presenter can bind Observables of any type to this fragment's lifecycle.
        return bindToLifecycle() as Observable.Transformer<T, T>
    }

    override fun showEmailAddressSelectDialog(toList: ArrayList<String>) {
        // This fragment is passed to the dialog so the chosen address can come back here.
        val dialog = EmailAddressSelectDialogFragment.newInstance(toList, this@TrekStartCourseFragment)
        requireFragmentManager().beginTransaction().add(dialog, "EmailAddressSelectDialogFragment").commitAllowingStateLoss()
    }

    override fun startSignUp(signUpUser: SignUpUser, isViaFacebook: Boolean) {
        // The tutorial flag is cleared before either sign-up path starts.
        PreferencesManager.setIsTutorialFinish(false)
        // When isViaFacebook is false the Twitter path is taken. Both paths send the
        // Parceler-wrapped user, the SignUpType and the course key, re-enable the buttons, and
        // finish the host only if isActiveView still holds.
        if (isViaFacebook) {
            FirebaseEvent.sendEvent("click_facebook_sign_up")
            startActivity(Intent(activity, SignUpActivity::class.java)
                    .putExtra("signUpUser", Parcels.wrap<SignUpUser>(signUpUser))
                    .putExtra("signUpType", SignUpType.FACEBOOK)
                    .putExtra("signUpTrek", trekCourse)
            )
            enableButtons()
            viewActivity?.finish()
        } else {
            FirebaseEvent.sendEvent("click_twitter_sign_up")
            startActivity(Intent(activity, SignUpActivity::class.java)
                    .putExtra("signUpUser", Parcels.wrap<SignUpUser>(signUpUser))
                    .putExtra("signUpType", SignUpType.TWITTER)
                    .putExtra("signUpTrek", trekCourse)
            )
            enableButtons()
            viewActivity?.finish()
        }
    }

    override fun intentToSignUpActivity(signUpUser: SignUpUser) {
        FirebaseEvent.sendEvent("click_email_sign_up")
        val intent = Intent(activity, SignUpActivity::class.java)
                .putExtra("signUpType", SignUpType.EMAIL)
                .putExtra("signUpUser", Parcels.wrap<SignUpUser>(signUpUser))
                .putExtra("signUpTrek", trekCourse)
        // Only the email path adds FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        viewActivity?.finish()
    }

    override fun requestEmailWithCheck() {
        // The check goes through the permission helper function with this fragment, not straight
        // to requestEmail.
        requestEmailWithPermissionCheck(this)
    }

    fun requestEmail() {
        presenter.requestEmail()
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After super, the result is passed to the helper function so it can dispatch to the
        // matching permission callback.
        onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun getViewActivity(): BaseActivity? {
        return when (isActiveView()) {
            // Assumes the host is a BaseActivity. Any other host type would throw
            // ClassCastException here.
            true -> activity as BaseActivity
            else -> null
        }
    }

    internal fun showRationaleDialogForEmail(request: PermissionRequest) {
        // No rationale UI is shown here. The request continues at once to the system prompt.
        request.proceed()
    }

    internal fun onNeverAskAgainAccountsPermission() {
        // Even when the permission can no longer be asked for, the user still moves on to email
        // sign-up through the presenter.
        presenter.intentToSignUpActivity()
    }

    internal fun onDeniedGetAccountsPermissions() {
    }
}
