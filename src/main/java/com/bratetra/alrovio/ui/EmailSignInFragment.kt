/*
 * Runs the email and password sign-in screen and fills its fields from saved credentials. When the
 * activity is created the sign-in button is disabled and Google Play Services are checked. If they
 * are available, a credentials-API client is built, and its connection callback asks for a stored
 * credential, which either opens an account chooser or is copied into the fields. The button is
 * re-enabled once that lookup ends, or at once if the services are missing. Tapping sign-in sends
 * the entered values through guestApiClient, and the session is saved through saveUserSession;
 * progress is reported to the host through the two listener interfaces.
 */
package com.bratetra.alrovio.ui

import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.SignInParams
import com.bratetra.alrovio.data.entity.param.SignInUser
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.kotlin.clear
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.GCMTokenRegister
import com.bratetra.alrovio.util.GoogleApiChecker
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.LocaleManager
import com.bratetra.alrovio.util.PreferencesManager

import java.util.Locale
import rx.android.schedulers.AndroidSchedulers

class EmailSignInFragment : BaseFragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Host callbacks for the sign-in flow, taken from the attached context in onAttach.
     */
    internal var mSignInListener: SignInListener? = null
    /**
     * Set true only in the availability success callback; nothing in this class reads it.
     */
    internal var isGooglePlayServicesAvailable = false
    /**
     * Read only by saveAndSignIn; nothing in this class assigns it, so it stays null unless other
     * code in the module sets it.
     */
    internal var signInResponse: SignInResponse? = null
    private var credentialLoadingListener: CredentialLoadingListener? = null

    /**
     * Built only when Play Services are available; enableAutoManage ties its connect and
     * disconnect to the activity lifecycle.
     */
    internal var credentialsApiClient: GoogleApiClient? = null
    private var credentialRequest: CredentialRequest? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts require the host to implement SignInListener and CredentialLoadingListener;
        // otherwise attaching throws ClassCastException.
        mSignInListener = context as SignInListener?
        credentialLoadingListener = context as CredentialLoadingListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GCMTokenRegister.getInstance().registration(activity, false)
        requireView().findViewById<LinearLayout>(R.id.inquiry).setOnClickListener { HelpShiftUtil.showConversation(activity, user, "SignIn") }
        requireView().findViewById<LinearLayout>(R.id.forgotPassword).setOnClickListener { v -> onClickForgotPassword() }
        // Both fields are read at tap time, so autofilled or typed values are sent as they
        // currently stand.
        requireView().findViewById<Button>(R.id.signIn).setOnClickListener { v -> signIn(requireView().findViewById<TextInputEditText>(R.id.emailEditText).text.toString(), requireView().findViewById<TextInputEditText>(R.id.passwordEditText).text.toString()) }
        // Tapping the right-hand drawable of the e-mail field clears it
        requireView().findViewById<TextInputEditText>(R.id.emailEditText).setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && event.x >= requireView().findViewById<TextInputEditText>(R.id.emailEditText).width - requireView().findViewById<TextInputEditText>(R.id.emailEditText).compoundDrawables[2].bounds.width()) {
                // A release counts as hitting the drawable when x falls in its width at the
                // field's end, e.g. a field 600 px wide with a 48 px drawable clears for x of 552
                // or more.
                requireView().findViewById<TextInputEditText>(R.id.emailEditText).clear()
            }
            // Returning false lets the field still handle the touch itself, such as focus and
            // cursor placement.
            false
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps sign-in disabled while saved credentials may still arrive; every outcome of the
        // lookup, or missing Play Services, turns it back on.
        requireView().findViewById<Button>(R.id.signIn).isEnabled = false
        GoogleApiChecker.checkAvailability(
                onSuccess = {
                    isGooglePlayServicesAvailable = true
                    credentialLoadingListener!!.onLoadCredential()
                    credentialsApiClient = GoogleApiClient.Builder(requireActivity())
                            .addConnectionCallbacks(this@EmailSignInFragment)
                            .enableAutoManage(requireActivity(), this@EmailSignInFragment)
                            .addApi(Auth.CREDENTIALS_API)
                            .build()
                    credentialRequest = CredentialRequest.Builder()
                            .setPasswordLoginSupported(true)
                            .build()
                },
                onUnavailability = { googleApiAvailability, integer, integer2 -> requireView().findViewById<Button>(R.id.signIn).isEnabled = true }
        )
    }

    /**
     * Called after the auto-managed client connects; this is the only place the credential request
     * starts.
     */
    override fun onConnected(bundle: Bundle?) {
        requestCredential()
    }

    override fun onConnectionSuspended(i: Int) {

    }

    /**
     * A failed connection ends the lookup, so the button is freed and the host is told loading
     * failed.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        requireView().findViewById<Button>(R.id.signIn).isEnabled = true
        credentialLoadingListener!!.onFailToLoadCredential()
    }

    /**
     * Relies on credentialsApiClient and credentialRequest, which are set together only in the
     * availability success callback.
     */
    fun requestCredential() {
        Auth.CredentialsApi.request(credentialsApiClient!!, credentialRequest!!).setResultCallback { result ->
            requireView().findViewById<Button>(R.id.signIn).isEnabled = true
            val status = result.status
            when (result.status.statusCode) {
                // RESOLUTION_REQUIRED means the user must pick a credential; the chooser result
                // comes back through the activity's result callback with REQUEST_CHOOSE_ACCOUNT,
                // and success is reported as soon as the chooser starts.
                CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                    status.startResolutionForResult(requireActivity(), REQUEST_CHOOSE_ACCOUNT)
                    credentialLoadingListener!!.onSuccessToLoadCredential()
                } catch (error: IntentSender.SendIntentException) {
                    credentialLoadingListener!!.onFailToLoadCredential()
                }

                else -> if (status.isSuccess) {
                    onCredentialRetrieved(result.credential)
                } else {
                    credentialLoadingListener!!.onFailToLoadCredential()
                }
            }
        }
    }

    /**
     * A null credential still reports success and leaves the fields as they are.
     */
    fun onCredentialRetrieved(credential: Credential?) {
        requireView().findViewById<Button>(R.id.signIn).isEnabled = true
        credentialLoadingListener!!.onSuccessToLoadCredential()
        if (credential != null) {
            val id = credential.id
            val password = credential.password
            requireView().findViewById<TextInputEditText>(R.id.emailEditText).setText(id)
            requireView().findViewById<TextInputEditText>(R.id.passwordEditText).setText(password)
        }
    }

    /**
     * Does nothing while signInResponse is null.
     */
    fun saveAndSignIn() {
        if (signInResponse != null) {
            saveUserSession(signInResponse!!)
        }
    }

    /**
     * Notifies the listener, then sends the sign-in request with the given login and password
     */
    private fun signIn(login: String, password: String) {
        FirebaseEvent.sendEvent("sign_in_with_em")
        mSignInListener!!.onSignIn()
        // The button stays disabled until saveUserSession or handleError turns it back on.
        setButtonsEnable(false)
        val signInUser = SignInUser(activity)
        signInUser.login = login
        signInUser.password = password
        val params = SignInParams()
        params.user = signInUser
        params.user.device_token = PreferencesManager.getRegistrationId()

        // The outcome is handled by the closure object, which gets this fragment and the login and
        // password that were sent.
        guestApiClient.signIn(params, EmailSignInFragmentSignInClosure(this, login, password))
    }

    /**
     * Stores the token and profile; bindToLifecycle ends the subscription with the fragment, and
     * observeOn runs the listener and button updates on the main thread. Only a
     * NullPointerException thrown while building the chain reaches the catch, which is also the
     * only path here that calls onFail.
     */
    internal fun saveUserSession(response: SignInResponse) {
        try {
            UserModel
                    .saveCurrentUserSessionWithToken(response.token, response.profile)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mSignInListener!!.onSuccess()
                        setButtonsEnable(true)
                    }, { throwable -> handleError(throwable) })
        } catch (e: NullPointerException) {
            e.printStackTrace()
            CrashLogger.getInstance().send(e)
            showMessage(getString(R.string.signup_basic_info_error_unknown))
            setButtonsEnable(true)
            mSignInListener!!.onFail()
        }

    }

    /**
     * Opens the forgot-password page chosen for the device locale in a Custom Tab with a
     * primary-colored toolbar and a share item.
     */
    fun onClickForgotPassword() {
        val navigationbarColor = ContextCompat.getColor(requireContext(), R.color.primary)
        val builder = CustomTabsIntent.Builder().addDefaultShareMenuItem()
        builder.setToolbarColor(navigationbarColor).build().launchUrl(requireActivity(), Uri.parse(LocaleManager.getForgotPasswordUrlByLocale(Locale.getDefault())))
    }

    internal fun setButtonsEnable(isEnable: Boolean) {
        requireView().findViewById<Button>(R.id.signIn).isEnabled = isEnable
    }

    /**
     * Shows a generic message, logs the error and frees the button, but does not notify
     * mSignInListener.
     */
    private fun handleError(error: Throwable) {
        showMessage(getString(R.string.signup_basic_info_error_unknown))
        CrashLogger.getInstance().send(error)
        error.printStackTrace()
        setButtonsEnable(true)
    }

    /**
     * onSignIn fires before the request, onSuccess after the session is saved, and onFail, in this
     * class, only from the catch in saveUserSession.
     */
    interface SignInListener {

        fun onSignIn()

        fun onSuccess()

        fun onFail()
    }

    /**
     * onLoadCredential fires when the lookup begins; success and failure mark its end as described
     * in requestCredential and onConnectionFailed.
     */
    interface CredentialLoadingListener {

        fun onLoadCredential()

        fun onSuccessToLoadCredential()

        fun onFailToLoadCredential()
    }

    companion object {

        internal val TAG = EmailSignInFragment::class.java.simpleName
        @JvmField
        var REQUEST_CODE_SAVE_CREDENTIAL = 9999
        /**
         * Request code passed to startResolutionForResult for the account chooser.
         */
        @JvmField
        var REQUEST_CHOOSE_ACCOUNT = 8888

        /**
         * Takes no arguments and sets none; all setup happens in the lifecycle callbacks.
         */
        @JvmStatic
        fun newInstance(): EmailSignInFragment {
            return EmailSignInFragment()
        }
    }
}
