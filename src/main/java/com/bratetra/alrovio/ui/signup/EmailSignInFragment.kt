/*
 * Email and password sign-in screen that also tries to prefill both fields from saved Google
 * credentials. When the availability check runs its first callback, it builds an auto-managed
 * credentials client. That client's connection triggers requestCredential, which fills the fields,
 * launches an account chooser or reports failure to the host's CredentialLoadingListener. The
 * sign-in button stays disabled from onActivityCreated until that attempt ends or the check's
 * second callback runs. A sign-in tap hands the typed values to guestApiClient, and
 * saveUserSession stores a returned token and profile and then tells the host's SignInListener.
 */
package com.bratetra.alrovio.ui.signup

import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.bratetra.alrovio.databinding.FragmentEmailSignInBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.GCMTokenRegister
import com.bratetra.alrovio.util.GoogleApiChecker
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.LocaleManager
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.kotlin.clear
import rx.android.schedulers.AndroidSchedulers
import java.util.Locale

class EmailSignInFragment : BaseFragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Assigned in onViewCreated, so any lifecycle step before it that reads binding throws.
     */
    lateinit var binding: FragmentEmailSignInBinding

    internal var mSignInListener: SignInListener? = null
    internal var signInResponse: SignInResponse? = null

    internal var credentialsApiClient: GoogleApiClient? = null
    internal var isGooglePlayServicesAvailable: Boolean = false
    internal var credentialRequest: CredentialRequest? = null
    internal var credentialLoadingListener: CredentialLoadingListener? = null

    /**
     * onSignIn fires when a request starts, onSuccess after the session is saved, and onFail only
     * from the NullPointerException path of saveUserSession.
     */
    interface SignInListener {
        fun onSignIn()

        fun onSuccess()

        fun onFail()
    }

    /**
     * onLoadCredential fires when the credentials client is built; one of the other two reports
     * how that attempt ended.
     */
    interface CredentialLoadingListener {
        fun onLoadCredential()

        fun onSuccessToLoadCredential()

        fun onFailToLoadCredential()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both interfaces, or these casts throw ClassCastException
        // during attach.
        mSignInListener = context as SignInListener
        credentialLoadingListener = context as CredentialLoadingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEmailSignInBinding.bind(view)

        GCMTokenRegister.getInstance().registration(activity, false)

        with(binding) {
            support!!.inquiry.setOnClickListener { HelpShiftUtil.showHelpShift(activity, user, "SignIn") }
            forgotPassword.setOnClickListener { onClickForgotPassword() }
            signIn.setOnClickListener { signIn(emailEditText.text.toString(), passwordEditText.text.toString()) }
            // Touching the trailing drawable of the email field clears it
            emailEditText.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // The touch x, relative to the field, is compared with the field's width to
                    // hit test the trailing drawable (index 2 of compoundDrawables).
                    if (motionEvent.x >= binding.emailEditText.width - binding.emailEditText.compoundDrawables[2].bounds.width()) {
                        // With a 600-pixel-wide field and a 48-pixel drawable, an ACTION_UP at x
                        // 552 or more clears the text; both branches return false, so the field
                        // still handles the touch itself.
                        emailEditText.clear()
                        return@setOnTouchListener false
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Disabled here so a tap cannot race the credential prefill; every ending of the
        // credential attempt re-enables it.
        binding.signIn.isEnabled = false
        GoogleApiChecker.checkAvailability({
            isGooglePlayServicesAvailable = true
            credentialLoadingListener!!.onLoadCredential()
            // enableAutoManage ties connect and disconnect to the activity's lifecycle, so
            // onConnected, and with it requestCredential, follows without an explicit connect
            // call.
            credentialsApiClient = GoogleApiClient.Builder(requireContext()).addConnectionCallbacks(this)
                    .enableAutoManage(requireActivity(), this).addApi(Auth.CREDENTIALS_API).build()
            // Must be set before onConnected runs, since requestCredential dereferences it with
            // !!.
            credentialRequest = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        }, { googleApiAvailability, _, _ -> binding.signIn.isEnabled = true })
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // Checked on every resume so the badge reflects notifications that arrived while the
            // screen was hidden.
            if (HelpShiftUtil.shouldShowNotificationCount()) {
                support!!.badgeNumber.text = HelpShiftUtil.getNotificationCountText()
                support!!.badgeNumber.visibility = View.VISIBLE
            } else {
                support!!.badgeNumber.visibility = View.GONE
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        requestCredential()
    }

    override fun onConnectionSuspended(i: Int) {}

    /**
     * A failed connection unblocks manual sign-in instead of leaving the button disabled.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        binding.signIn.isEnabled = true
        credentialLoadingListener!!.onFailToLoadCredential()
    }

    fun requestCredential() {
        // Needs both credentialsApiClient and credentialRequest, which only the availability
        // callback assigns.
        Auth.CredentialsApi.request(credentialsApiClient!!, credentialRequest!!).setResultCallback { credentialRequestResult ->
            binding.signIn.isEnabled = true
            val status = credentialRequestResult.getStatus()
            when (credentialRequestResult.getStatus().statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Opens the account chooser; its result reaches the activity under
                    // REQUEST_CHOOSE_ACCOUNT, and the load is reported as a success as soon as the
                    // chooser starts.
                    status.startResolutionForResult(requireActivity(), REQUEST_CHOOSE_ACCOUNT)
                    credentialLoadingListener!!.onSuccessToLoadCredential()
                } catch (e: IntentSender.SendIntentException) {
                    credentialLoadingListener!!.onFailToLoadCredential()
                }

                else -> if (status.isSuccess) {
                    // A single saved credential is filled in directly, with no chooser.
                    onCredentialRetrieved(credentialRequestResult.credential)
                } else {
                    credentialLoadingListener!!.onFailToLoadCredential()

                }
            }
        }
    }

    fun onCredentialRetrieved(credential: Credential?) {
        binding.signIn.isEnabled = true
        credentialLoadingListener!!.onSuccessToLoadCredential()
        // A null credential still counts as a successful load; the fields simply stay as they are.
        if (credential == null) {
            return
        }

        val email = credential.id
        val password = credential.password

        with(binding) {
            emailEditText.setText(email)
            passwordEditText.setText(password)
        }
    }

    /**
     * Nothing in this class assigns signInResponse, so this does nothing unless other code has set
     * it first.
     */
    fun saveAndSignIn() {
        if (signInResponse != null) {
            saveUserSession(signInResponse!!)
        }
    }

    private fun signIn(email: String, password: String) {
        FirebaseEvent.sendEvent("sign_in_with_em")
        mSignInListener!!.onSignIn()
        // Blocks a second tap from starting another request until setButtonsEnable(true) runs on
        // success or error.
        setButtonsEnable(false)
        val params = SignInParams()
        params.user = SignInUser(requireContext())
        val user = params.user
        user.login = email
        user.password = password
        // The stored registration id is sent with the credentials as the device token.
        user.device_token = PreferencesManager.getRegistrationId()

        guestApiClient
                .signIn(params, EmailSignInFragmentSignInClosure(this@EmailSignInFragment, email, password))
    }

    /**
     * observeOn moves the listener call and button update onto the main thread.
     */
    internal fun saveUserSession(signInResponse: SignInResponse) {
        try {
            UserModel.saveCurrentUserSessionWithToken(signInResponse.token, signInResponse.profile)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mSignInListener!!.onSuccess()
                        setButtonsEnable(true)
                    }, { throwable -> handleError(throwable) })
        } catch (e: NullPointerException) {
            e.printStackTrace()
            handleError(e)
            mSignInListener!!.onFail()
        }
    }

    fun onClickForgotPassword() {
        // The Custom Tab uses the primary color, and its URL is chosen from the device's default
        // locale.
        val builder = CustomTabsIntent.Builder().addDefaultShareMenuItem()
        builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.primary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireActivity(), Uri.parse(LocaleManager.getForgotPasswordUrlByLocale(Locale.getDefault())))
    }

    internal fun setButtonsEnable(isEnable: Boolean) {
        binding.signIn.isEnabled = isEnable
    }


    /**
     * Every failure shows the same generic message, logs the throwable and re-enables sign in.
     */
    private fun handleError(throwable: Throwable) {
        showMessage(getString(R.string.signup_basic_info_error_unknown))
        CrashLogger.getInstance().send(throwable)
        setButtonsEnable(true)
    }

    companion object {
        private val TAG = EmailSignInFragment::class.java.simpleName
        @JvmField
        val REQUEST_CHOOSE_ACCOUNT = 8888
        @JvmField
        val REQUEST_CODE_SAVE_CREDENTIAL = 9999

        @JvmStatic
        fun newInstance(): EmailSignInFragment {
            return EmailSignInFragment()
        }
    }
}
