package app.signup

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.api.ApiClientHolder
import app.signin.SessionStore
import common.AbstractSessionTokenRepositoryImpl
import app.funnel.SignUpFunnelLogs
import app.analytics.InstallAndPremiumRecognizeLogs
import app.audio.AppPreferences
import logging.Logger3
import timber.log.Timber
import app.result.AppRouter
import app.util5.AppUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.di.component.authInterceptor
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale

class SignUpViewModel(
    application: Application,
    val sessionTokenRepository: AbstractSessionTokenRepositoryImpl,
    val signUpAccountEditRepository: ApiClientHolder
) : AndroidViewModel(application), LifecycleObserver {

    val signUpResult = MutableLiveData<Any>()

    /**
     * The steps' navigation: SignUpStarted (account step done) and SignUpUserEvent (languages
     * done); SignUpActivity observes it through kotlin.jvm.internal.SignUpLambdaDispatcher kind 29.
     */
    val event = MutableLiveData<SignUpEvent>()

    private val loadingState = MutableLiveData<Any>(EmptyRegistrationState.INSTANCE)
    val loadingStateLiveData: MutableLiveData<Any> = loadingState

    val errorState = MutableLiveData<Any>(EmptyStatus.INSTANCE)
    val errorStateLiveData: MutableLiveData<Any> = errorState

    /** Asks the API whether the user's e-mail is free; the answer is posted to signUpResult. */
    fun checkEmailExist(user: SignUpUserEntity) {
        viewModelScope.launch { AvailabilityCheck(AvailabilityCheck.MODE_EMAIL, this@SignUpViewModel, user.email ?: "").check() }
    }

    /** Asks the API whether the user name is free; the answer is posted to signUpResult. */
    fun checkUserNameExist(user: SignUpUserEntity) {
        viewModelScope.launch { AvailabilityCheck(AvailabilityCheck.MODE_USERNAME, this@SignUpViewModel, user.name ?: "").check() }
    }

    /** Registers the user (up to three attempts); the outcome is posted to errorState. */
    suspend fun signUp(user: SignUpUserEntity, mailOptIn: Boolean) = SignUpSuspendLambda(this, user, mailOptIn)()

    /** E-mail sign-up: fetches the sign-up token ahead, so that the registration has it at hand. */
    suspend fun prepareEmailSignUp() {
        sessionTokenRepository.fetchToken(AppRouter.getUuid(getApplication<Application>()))
    }

    companion object {

        /**
         * A null oauthFrom fails every branch. Twitter, Facebook and Lang8 need an exact match,
         * while Google is lowercased on both sides first.
         */
        fun SignUpViewModel.isSupportedOauthFrom(params: SignUpParamsEntity): Boolean {
            // The provider names of enums.SignUpType (twitter, facebook, lang8) and Google's
            // ("google", the key util.enums.SignUpType gives it).
            val oauthFrom = params.user.oauthFrom
            return TextUtils.equals(oauthFrom, "twitter") ||
                TextUtils.equals(oauthFrom, "facebook") ||
                TextUtils.equals(oauthFrom, "lang8") ||
                oauthFrom?.lowercase(Locale.ROOT)?.contains("google") == true
        }

        fun SignUpViewModel.saveSessionAndStartTutorial(
            signUpUser: SignUpUserEntity,
            token: String,
            profile: ProfileEntity
        ) {
            val logger = Logger3.instance
            Timber.tag("SignUpViewModel")
            logger.log("saveSessionAndStartTutorial")
            // The session is saved and handed to the auth interceptor before any event is posted,
            // so later requests carry the new token.
            SessionStore.save(token, profile)

            AppController.instance.run {
                applicationComponent.authInterceptor.authToken = token
            }

            // The tutorial flags are reset so a new account starts the
            // tutorial from the beginning.
            val editor = AppController.instance.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE).edit()
            editor.putBoolean("isFinish", false)
            editor.putInt("tutorialStatus", 0)
            editor.putBoolean("key_recording_tutorial_a", false)
            editor.putBoolean("key_recording_tutorial_b", false)
            // apply() writes in the background, and in-process reads see the new values at once.
            editor.apply()

            AppPreferences.resetCountryQuestion()

            val provider = SignUpProvider.from(signUpUser.oauthFrom)
            val uuid = AppRouter.getUuid(getApplication<Application>())
            AppUtils.postEvent(
                SignUpFunnelLogs(
                    "sign_up_finished",
                    provider.logName,
                    Locale.getDefault().country,
                    Locale.getDefault().language,
                    uuid
                )
            )

            AppUtils.postEvent(
                InstallAndPremiumRecognizeLogs(
                    InstallAndPremiumRecognizeLogs.Params(
                        "sign_up",
                        AppRouter.getUuid(getApplication<Application>()),
                        InstallAndPremiumRecognizeLogs.deviceModel,
                    )
                )
            )

            // Posted last, so observers reacting to completion find the session, tutorial flags
            // and funnel events already in place.
            errorState.postValue(
                CompletedEvent(
                    signUpUser,
                    profile,
                )
            )
        }
    }
}
