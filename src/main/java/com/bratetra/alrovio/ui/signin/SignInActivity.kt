/*
 * Runs the sign-in screen. onCreate builds a ViewModelFactory whose provider creates
 * SignInViewModel from the app's API client. It places SignInFragment under the tag
 * "SignInFragment" on first creation, then observes the view model's state. Failure states go to
 * resetSignInState, which posts a not-loading SignInEvent, re-enables the nested
 * SocialSignInFragment's buttons and hides the progress view. Success goes to completeSignIn and
 * on to HomeActivity. Activity results are passed to the same nested social fragment, found
 * through the tag and its child container id.
 */
package com.bratetra.alrovio.ui.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.audio.AppPreferences
import app.events.SignInEvent
import app.listeners.BackPressHandler
import app.result.AppRouter
import app.signin.SessionTokenRepositoryAdapter
import app.signin.SignInFragment
import app.signin.SignInListener
import app.signin.EmailNotConfirmedEvent
import app.signin.SignInEventObjects
import app.signin.SignInFailure
import app.signin.SignInViewModel
import javax.inject.Provider
import viewmodel.ViewModelFactory
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import databinding.ActivitySignInBinding
import executors.gone
import org.greenrobot.eventbus.EventBus

/**
 * This Activity is responsible for signing in to the app
 */
class SignInActivity : AppCompatActivity(R.layout.activity_signin), SignInListener {

    /**
     * Assigned in onCreate before signInViewModel is first read; the viewModels delegate asks this
     * factory only on first access, so an earlier read hits an uninitialised property.
     */
    lateinit var presenter: ViewModelFactory

    private val signInViewModel: SignInViewModel by viewModels { presenter }

    /**
     * Empty string when the launching intent has no email extra; it is handed to SignInFragment as
     * its "email" argument.
     */
    private val email by lazy { intent.getStringExtra("email").orEmpty() }
    /**
     * Binds the first child of the content frame, which is the root inflated from the layout given
     * to the constructor; usable only after super.onCreate has set the content.
     */
    val binding by lazy {
        ActivitySignInBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Goes through the dispatcher so the back callback registered in onCreate also handles the
        // up arrow.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The !! throws if no fragment has the tag; a missing social fragment, in contrast, just
        // drops the result.
        val signInFragment =
            supportFragmentManager.findFragmentByTag("SignInFragment")!!

        signInFragment.childFragmentManager.findFragmentById(R.id.social_sign_in_fragment)
            ?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 9))

        val component = AppController.instance.applicationComponent
        val apiClient = component.getNewApiClient()
        presenter = ViewModelFactory(Provider {
            SignInViewModel(AppController.instance, apiClient, SessionTokenRepositoryAdapter(apiClient, 0))
        })


        // On recreation the fragment manager restores the tagged fragment, so a second replace
        // would be redundant.
        if (savedInstanceState == null) {
            val signInFragment = SignInFragment().apply {
                arguments = bundleOf("email" to email)
            }
            AppRouter.replaceFragment(
                supportFragmentManager,
                R.id.fragment_container,
                signInFragment,
                "SignInFragment",
                false
            )
        }

        signInViewModel.state.observe(this) {
            // A failure resets the screen; only the Success state completes the sign-in.
            if (it is SignInFailure || it == EmailNotConfirmedEvent) {
                resetSignInState()
            } else if (it == SignInEventObjects.Success) {
                completeSignIn()
                // On to home, as every sign-in goes on; no sign-in screen is left to go back to.
                startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
        }
    }

    fun resetSignInState() {
        EventBus.getDefault().post(SignInEvent(false, false))
        val fragment = supportFragmentManager.findFragmentByTag("SignInFragment")!!

        // The cast throws if the child container holds another fragment type or nothing.
        val socialFragment = fragment.childFragmentManager.findFragmentById(R.id.social_sign_in_fragment)
            as SocialSignInFragment
        socialFragment.setSocialButtonsEnabled(true)
        binding.signInProgress.gone()
    }

    fun completeSignIn() {
        AppPreferences.setTutorialFinished(true)
        // Status 4 marks the tutorial as done here; SocialSignInFragment sets status 1 before
        // sign-up or the tutorial.
        AppPreferences.setTutorialStatus(4)
        // Mark the tutorial explanation as already seen
        AppController.instance.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE).edit()
            .putBoolean("explainedWhat", true).apply()

        // isSuccess is true, so the social fragment's subscriber re-enables its buttons if it is
        // resumed.
        EventBus.getDefault().post(SignInEvent(false, true))
        binding.signInProgress.gone()
    }

    companion object
}
