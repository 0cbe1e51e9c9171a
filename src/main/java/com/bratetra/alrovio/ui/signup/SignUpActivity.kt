/*
 * Starts a sign-up flow from a SignUpUserEntity and a SignUpType. The companion builders put both
 * into an intent, and onCreate reads them back and passes them to SignUpBasicInfoFragment as
 * arguments. The view model is created lazily through a factory, so onCreate must assign factory
 * before anything touches viewModel. View model events go to a dispatcher, and email sign-ups also
 * call prepareEmailSignUp. If either extra is missing, the task is cleared and the logged-out home
 * screen opens instead.
 */
package com.bratetra.alrovio.ui.signup

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.listeners.BackPressHandler
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import injection.ComponentHolder
import countryselector.CompositeDelegate
import com.bratetra.alrovio.util.enums.SignUpType
import app.messaging.ServiceHolder
import kotlinx.coroutines.launch
import coin.ObserverAdapter
import app.camera.AppProviderFactory
import repositories.LanguageRepository
import app.core.ServiceProviderFactory
import app.signup.SignUpBasicInfoFragment
import app.signup.SignUpViewModel
import viewmodel.ViewModelFactory

class SignUpActivity : AppCompatActivity(R.layout.activity_sign_up) {
    companion object {
        // The user travels as a Parcelable under "signUpUser" and the type under "signUpType", as
        // onCreate reads them; the Gson the callers hold is not needed for that.
        fun createGoogleSignUpIntent(context: Context, gson: Gson, user: SignUpUserEntity): Intent =
            createIntent(context, user, SignUpType.GOOGLE)

        fun createFacebookSignUpIntent(context: Context, gson: Gson, user: SignUpUserEntity): Intent =
            createIntent(context, user, SignUpType.FACEBOOK)

        fun createEmailSignUpIntent(context: Context, gson: Gson, user: SignUpUserEntity): Intent =
            createIntent(context, user, SignUpType.EMAIL)

        fun createTwitterSignUpIntent(context: Context, gson: Gson, user: SignUpUserEntity): Intent =
            createIntent(context, user, SignUpType.TWITTER)

        /**
         * The extra keys here must match the ones onCreate reads; a mismatch sends the user to the
         * logged-out home screen.
         */
        private fun createIntent(context: Context, user: SignUpUserEntity, type: SignUpType): Intent =
            Intent(context, SignUpActivity::class.java).putExtra("signUpUser", user).putExtra("signUpType", type)
    }

    /**
     * This is read only by the viewModels lambda, so reading viewModel before it is assigned in
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelFactory
    var isActive = true
    private val viewModel: SignUpViewModel by viewModels { factory }

    /**
     * Up navigation goes through the back dispatcher, so the BackPressHandler registered in
     * onCreate also handles the toolbar arrow.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the view model factory's dependencies from the application component.
        val component = ComponentHolder.applicationComponent()
        val serviceProvider = ServiceProviderFactory(component, 20)
        val appProvider = AppProviderFactory(component, 20)
        val languageRepository = LanguageRepository(appProvider, 17)
        val delegate = CompositeDelegate(appProvider, 24)
        val serviceHolder = ServiceHolder(serviceProvider, languageRepository, delegate, 27)
        factory = ViewModelFactory(serviceHolder)
        // A missing extra, or one of another type, yields null through as?, which leads to the
        // home-screen redirect below.
        val signUpType = intent.getSerializableExtra("signUpType") as? SignUpType
        val signUpUser = IntentCompat.getParcelableExtra(intent, "signUpUser", SignUpUserEntity::class.java)
        if (signUpType != null && signUpUser != null) {
            // The fragment is added only on first creation. After recreation the fragment manager
            // restores it, and adding it again would stack a duplicate.
            if (savedInstanceState == null) {
                val fragment: Fragment = SignUpBasicInfoFragment()
                val arguments = Bundle()
                arguments.putParcelable("signUpUser", signUpUser)
                arguments.putSerializable("signUpType", signUpType)
                fragment.arguments = arguments
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, "SignUpAccountEditFragment")
                    .commit()
            }
            // This is the first read of viewModel, after factory is set. The observer is tied to
            // this activity's lifecycle and is registered again on each creation.
            viewModel.event.observe(this, ObserverAdapter({ kotlin.jvm.internal.SignUpLambdaDispatcher(this, 29).invoke(it) }, 0))
            if (signUpType == SignUpType.EMAIL) {
                // Unlike the fragment, this runs on every creation, including recreation. It runs
                // in the view model's scope, so it is not tied to this activity instance.
                viewModel.viewModelScope.launch { viewModel.prepareEmailSignUp() }
            }
            onBackPressedDispatcher.addCallback(BackPressHandler(this, 11))
            return
        }
        // Sign-up data is missing: restart from the logged-out home screen.
        val homeIntent = Intent(this, LoggedOutHomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes this activity and the rest of its task, so
        // Back cannot return to a sign-up screen that has no data.
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(homeIntent)
        finish()
    }
}
