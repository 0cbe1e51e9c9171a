/*
 * Handles the social sign-in buttons inside the sign-in screen. Facebook results come through a
 * CallbackManager that onActivityResult feeds, and SignInActivity forwards those results here.
 * signInWithGoogle shows progress and builds SignInParamsEntity from the Google token, then
 * launches signIn in this fragment's main-thread scope. A 422 reply leads to navigateToSignUp and
 * any other error to onSignInError. SignInEvent posts toggle the buttons only while the fragment
 * is resumed, since it registers with EventBus in onResume and unregisters in onPause. onDestroy
 * cancels the scope's children, stopping any sign-in still running.
 */
package com.bratetra.alrovio.ui.signin

import com.bratetra.alrovio.di.component.gson
import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.audio.ApiCaller
import app.audio.AppPreferences
import credential.GoogleCredential
import app.events.SignInEvent
import app.signin.signIn
import app.signin.SignInClickListener
import app.signin.SignInListener
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.util.PreferencesManager
import app.tutorial.TutorialIntents
import billing.ToastHelper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.data.entity.SignInUserEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import databinding.FragmentSocialSignInBinding
import executors.gone
import executors.visible
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import retrofit2.HttpException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment responsible for Social sign in (social services: Facebook, Twitter, Google)
 */
class SocialSignInFragment() : Fragment(), CoroutineScope {

    /**
     * Created in onViewCreated; before that it is null, and the safe call in onActivityResult
     * drops any result.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var binding: FragmentSocialSignInBinding
    /**
     * Set in onAttach only if the host activity implements SignInListener; onSignInError and
     * signInWithGoogle cast it to SignInActivity to reach its binding.
     */
    var signInListener: SignInListener? = null
    /**
     * Main dispatcher plus a job owned by this fragment; launched coroutines run on the UI thread,
     * and cancelChildren leaves the job itself usable.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the Facebook login request code reaches the CallbackManager; other codes are
        // ignored here.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager?.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signInListener = activity as? SignInListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentSocialSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // EventBus throws on a second registration of the same subscriber, so the check guards
        // against a repeat register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Main thread because it touches views. isLoading is checked first: (true, false) disables,
     * (false, true) enables and (false, false) disables the buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: SignInEvent) {
        if (event.isLoading) {
            setSocialButtonsEnabled(false)
        } else if (event.isSuccess) {
            setSocialButtonsEnabled(true)
        } else {
            setSocialButtonsEnabled(false)
        }
    }

    override fun onDestroy() {
        coroutineContext.cancelChildren()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            facebookLoginButton.setOnClickListener(SignInClickListener(this@SocialSignInFragment, 2))
            twitterLoginButton.setOnClickListener(SignInClickListener(this@SocialSignInFragment, 1))
            googleLoginButton.setOnClickListener(SignInClickListener(this@SocialSignInFragment, 0))
        }

        // Created before registration so the Facebook callback is tied to the manager that
        // onActivityResult feeds.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                }

                // A cancel shows the common error message and re-enables the buttons without
                // logging anything.
                override fun onCancel() {
                    ToastHelper.showMessage(this@SocialSignInFragment, getString(R.string.error_common_message))
                    setSocialButtonsEnabled(true)
                }

                override fun onError(error: FacebookException) {
                    onSignInError(error)
                }
            })

    }

    fun onSignInError(throwable: Throwable) {
        ApiCaller.logError(throwable)
        // The error is logged even when detached; the UI work below needs the fragment added,
        // because getString reads its resources.
        if (!isAdded) return
        ToastHelper.showMessage(this@SocialSignInFragment, getString(R.string.error_common_message))
        signInListener?.let {
            val activity = it as SignInActivity
            // Posted from the main thread, a MAIN-mode event is delivered at once, so onSignIn
            // disables the buttons before the call at the end enables them again.
            EventBus.getDefault().post(SignInEvent(false, false))
            activity.binding.signInProgress.gone()
        }
        setSocialButtonsEnabled(true)
    }

    fun setSocialButtonsEnabled(isEnabled: Boolean) {
        binding.twitterLoginButton.isEnabled = isEnabled
        binding.facebookLoginButton.isEnabled = isEnabled
    }

    fun navigateToSignUp(user: SignUpUserEntity, type: SignUpType) {
        // Returns without navigating when there is no host activity, because requireContext would
        // throw.
        if (activity == null || isDetached) return

        // The tutorial is marked unfinished at status 1 ahead of sign-up, unlike completeSignIn's
        // finished status 4.
        AppPreferences.setTutorialFinished(false)
        AppPreferences.setTutorialStatus(1)

        val gson = AppController.instance.applicationComponent.gson

        // Twitter puts the user entity straight into the intent extras. Google and Facebook go
        // through SignUpActivity factories with the app's Gson. Any other type gets the email
        // sign-up intent.
        val intent: Intent = when (type) {
            SignUpType.GOOGLE ->
                SignUpActivity.createGoogleSignUpIntent(requireContext(), gson, user)
            SignUpType.FACEBOOK ->
                SignUpActivity.createFacebookSignUpIntent(requireContext(), gson, user)
            SignUpType.TWITTER ->
                Intent(requireContext(), SignUpActivity::class.java)
                    .putExtra("signUpUser", user)
                    .putExtra("signUpType", SignUpType.TWITTER)
            else ->
                SignUpActivity.createEmailSignUpIntent(requireContext(), gson, user)
        }

        startActivity(intent)
        // Finishing the host removes the sign-in screen from the back stack behind sign-up.
        activity?.finish()
    }

    companion object {
        @JvmStatic
        fun navigateAfterSignIn(fragment: SocialSignInFragment, hasAccount: Boolean) {
            // With an account, Home starts on a cleared task and sign-in is finished. Without one,
            // the tutorial opens as its task's only activity.
            if (hasAccount) {
                fragment.startActivity(
                    Intent(fragment.requireContext(), HomeActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
                fragment.requireActivity().finish()
            } else {
                // Same status 1 that navigateToSignUp sets, taken before the tutorial opens.
                AppPreferences.setTutorialStatus(1)
                fragment.startActivity(
                    TutorialIntents.newIntent(fragment.requireContext())
                )
            }
        }

        @JvmStatic
        fun signInWithGoogle(fragment: SocialSignInFragment, account: GoogleCredential) {

            // disable the social buttons and show the progress bar
            fragment.setSocialButtonsEnabled(false)
            fragment.signInListener?.let {
                val activity = it as SignInActivity
                EventBus.getDefault().post(SignInEvent(true, false))
                activity.binding.signInProgress.visible()
            }

            // The token, remember_me and device token below are set on this same user through
            // signInParams.user.
            val user = SignInUserEntity(fragment.requireContext())

            val signInParams = SignInParamsEntity(user)
            signInParams.user.googleOauth2Token = account.idToken
            signInParams.user.remember_me = "1"
            signInParams.user.device_token = PreferencesManager.getRegistrationId()

            val newApiClient = AppController.instance.applicationComponent.newApiClient

            // Runs on the main dispatcher of this fragment's scope; any throwable from signIn is
            // handled in the catch below.
            fragment.launch {
                try {
                    signIn(newApiClient, signInParams, fragment)
                } catch (t: Throwable) {
                    // A 422 response is taken to mean no account exists yet, so sign-up starts
                    // with the Google credential; any other failure is a sign-in error.
                    if (t is HttpException && t.code() == 422) {
                        // The sign-up entity carries the credential's email and id token, with
                        // oauthFrom naming Google as the source.
                        val user = SignUpUserEntity()
                        user.email = account.email
                        user.oauthFrom = "google_oauth2"
                        user.googleOauth2Token = account.idToken
                        fragment.navigateToSignUp(user, SignUpType.GOOGLE)
                    } else {
                        fragment.onSignInError(t)
                    }
                }
            }
        }
    }
}
