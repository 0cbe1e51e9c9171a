package app.signup

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData as j0_2
import androidx.lifecycle.LifecycleObserver as x_2
import app.api.ApiClientHolder
import com.bratetra.alrovio.enums.SignUpType
import common.AbstractSessionTokenRepositoryImpl as PlayerBase
import app.funnel.SignUpFunnelLogs
import app.analytics.InstallAndPremiumRecognizeLogs
import app.audio.AppPreferences
import app.audio.OAuthProvider
import logging.Logger3
import timber.log.Timber
import app.result.AppRouter
import app.util.AbstractAppHelper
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
    private val sessionTokenRepository: PlayerBase,
    val signUpAccountEditRepository: ApiClientHolder
) : AndroidViewModel(application), x_2 {

    val signUpResult = j0_2<Any>()

    private val loadingState = j0_2<Any>(EmptyRegistrationState.INSTANCE)
    val loadingStateLiveData: j0_2<Any> = loadingState

    private val errorState = j0_2<Any>(EmptyStatus.INSTANCE)
    val errorStateLiveData: j0_2<Any> = errorState

    /** Asks the API whether the user's e-mail is free; the answer is posted to signUpResult. */
    fun checkEmailExist(user: SignUpUserEntity) {
        viewModelScope.launch { AvailabilityCheck(AvailabilityCheck.MODE_EMAIL, this@SignUpViewModel, user.email ?: "").check() }
    }

    /** Asks the API whether the user name is free; the answer is posted to signUpResult. */
    fun checkUserNameExist(user: SignUpUserEntity) {
        viewModelScope.launch { AvailabilityCheck(AvailabilityCheck.MODE_USERNAME, this@SignUpViewModel, user.name ?: "").check() }
    }

    companion object {

        /**
         * A null oauthFrom fails every branch. Twitter, Facebook and Lang8 need an exact match,
         * while Google is lowercased on both sides first.
         */
        fun SignUpViewModel.isSupportedOauthFrom(params: SignUpParamsEntity): Boolean {
            return if (TextUtils.equals(params.user.oauthFrom, SignUpType.TWITTER.value) ||
                (TextUtils.equals(params.user.oauthFrom, SignUpType.FACEBOOK.value)) ||
                (TextUtils.equals(params.user.oauthFrom, SignUpType.LANG8.value)) ||
                (params.user.oauthFrom?.lowercase(Locale.ROOT)
                    ?.contains(SignUpType.GOOGLE.value.lowercase(Locale.ROOT)) == true)
            ) {
                true
            } else false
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
            AbstractAppHelper.saveSession(token, profile)

            AppController.instance.run {
                applicationComponent.authInterceptor.authToken = token
            }

            // Mode 0 is MODE_PRIVATE. The tutorial flags are reset so a new account starts the
            // tutorial from the beginning.
            val editor = AppController.instance.getSharedPreferences("PreferenceTutorial", 0).edit()
            editor.putBoolean("isFinish", false)
            editor.putInt("tutorialStatus", 0)
            editor.putBoolean("key_recording_tutorial_a", false)
            editor.putBoolean("key_recording_tutorial_b", false)
            // apply() writes in the background, and in-process reads see the new values at once.
            editor.apply()

            AppPreferences.resetCountryQuestion()

            val provider = OAuthProvider.from(signUpUser.oauthFrom)
            val uuid = AppRouter.getUuid(getApplication<Application>())
            val type = provider.type
            AppUtils.postEvent(
                SignUpFunnelLogs(
                    "sign_up_finished",
                    type.value,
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
