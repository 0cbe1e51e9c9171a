/*
 * Registers a new user through the sign-up API, making up to three attempts. The invoke operator
 * first fills the request user with notification attributes, a country id, the mail setting and
 * fixed terms and platform values. Each attempt then fetches a registration token, Base64-encodes
 * it, and calls either signUp or createUser, depending on isSupportedOauthFrom. Progress and
 * failures are published through viewModel.errorState, and success hands the auth token and
 * profile to saveSessionAndStartTutorial. A 401 resets the session token once before the next
 * attempt.
 */
package app.signup

import android.app.Application
import android.util.Base64
import app.analytics.HakariEventLogs
import app.analytics2.InvestigationPostFailedEvent
import app.audio.AppPreferences
import com.bratetra.alrovio.ui.CountryInfoManager
import injection.ComponentHolder
import com.bratetra.alrovio.data.entity.NotificationAttributeEntity
import com.bratetra.alrovio.data.entity.SignUpMailSettingEntity
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.entity.UserEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException
import app.result.AppRouter
import app.signup.SignUpViewModel.Companion.isSupportedOauthFrom
import app.signup.SignUpViewModel.Companion.saveSessionAndStartTutorial
import app.util5.AppUtils
import java.util.Locale

class SignUpSuspendLambda(
    private val viewModel: SignUpViewModel,
    private val user: SignUpUserEntity,
    private val mailOptIn: Boolean
) {

    suspend operator fun invoke() {
        with(viewModel.errorState) {
            // Marks the sign-up as in progress before any token or network work starts.
            value = NotStartedInProgressStatus.INSTANCE
        }

        val notificationAttribute = NotificationAttributeEntity.create(
            AppPreferences.getGcmRegId(),
            viewModel.getApplication<Application>()
        )
        user.notificationAttributes = arrayListOf(notificationAttribute)
        if (notificationAttribute.token == "") {
            // No registration id - so don't send notification attributes
            user.notificationAttributes = null
        }
        if (user.profile == null) {
            // The profile is created here so that the countryId assignment below always has a
            // target.
            user.profile = SignUpProfileEntity()
        }
        // The country whose name is the English name of the default locale's country; stays null
        // when no entry has that name.
        user.profile?.countryId = Locale("", Locale.getDefault().country).getDisplayCountry(Locale.ENGLISH).uppercase(Locale.ROOT).let { countryName ->
            CountryInfoManager.countryInfoMap.values.firstOrNull { it.name == countryName }?.id?.toLong()
        }
        user.mailSetting = SignUpMailSettingEntity(mailOptIn)
        user.termsOfUse = "1"
        user.platform = "android"

        // The session token is reset at most once after a 401
        var tokenReset = false

        // retryCount takes the values 0, 1 and 2. Only HTTP 401 and 422 errors lead to another
        // attempt; every other outcome returns from inside the loop.
        for (retryCount in 0 until 3) {
            // The "invalid_token" value is written after a 401. While the repository holds it, the
            // request is sent with a null token instead of fetching one.
            val registrationToken = if (viewModel.sessionTokenRepository.data == "invalid_token") {
                null
            } else {
                viewModel.sessionTokenRepository.fetchToken(
                    AppRouter.getUuid(viewModel.getApplication<Application>()),
                )
            }
            // A null token stays null, so the params carry no encoded token.
            val encodedToken = registrationToken?.let {
                Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            }
            val signUpParams = SignUpParamsEntity(
                user,
                AppRouter.getUuid(viewModel.getApplication<Application>()),
                encodedToken
            )
            try {
                val apiService = ComponentHolder.applicationComponent().getNewApiClient()
                // The signUp response supplies its own profile. For createUser, a profile is built
                // by copying with a UserEntity assembled from the user fields.
                val (authToken, profileEntity) = if (viewModel.isSupportedOauthFrom(signUpParams)) {
                    apiService.signUp(signUpParams).run {
                        Pair(token, profile)
                    }
                } else {
                    apiService.createUser(signUpParams).run {
                        Pair(
                            token,
                            user.profile.copy(
                                user =
                                UserEntity(
                                    id = user.id,
                                    name = user.name,
                                    imageUrl = user.imageUrl,
                                    countryId = user.countryId,
                                    nativeLanguages = user.nativeLanguages,
                                    studyLanguages = user.studyLanguages,
                                    premium = user.premium
                                )
                            )
                        )
                    }
                }
                // This check only posts an investigation event. Sign-up still completes with the
                // returned profile.
                if (profileEntity.user.nativelanguages().isNullOrEmpty() ||
                    profileEntity.user.studylanguages().isNullOrEmpty()
                    ) {
                    // Report users that came back without native or study languages
                    AppUtils.postEvent(
                        InvestigationPostFailedEvent(
                            InvestigationPostFailedEvent.Params(
                                "invalid_user",
                                responseUserString = profileEntity.user.toString(),
                                requestUserString = signUpParams.user.toString(),
                            ),
                        ),
                    )
                }
                viewModel.saveSessionAndStartTutorial(user, authToken, profileEntity)
                return
            } catch (e: CancellationException) {
                // Cancellation ends the attempt without touching errorState.
                return
            } catch (e: Exception) {
                try {
                    val shouldRetry = if (e is HttpException) {
                        // This status is set for every HTTP error, but it is replaced by
                        // CheckFailedState when the code is not retryable.
                        viewModel.errorState.value = RegistrationApiErrorStatus.INSTANCE
                        val code = e.code()
                        code == 401 || code == 422
                    } else {
                        false
                    }
                    if (!shouldRetry) {
                        viewModel.errorState.value =
                            CheckFailedState(e, "!shouldRetry")
                        return
                    }
                    // On the third failed attempt, the failure is logged with the provider's log
                    // name. The loop then ends and falls through to the final failure state.
                    if (retryCount == 2) {
                        val keyword = "sign_up_failed_" + SignUpProvider.from(signUpParams.user.oauthFrom).logName
                        AppUtils.postEvent(HakariEventLogs(HakariEventLogs.Params(keyword, null)))
                    }
                    if (e is HttpException) {
                        viewModel.errorState.value = RegistrationApiErrorStatus.INSTANCE
                        // tokenReset limits the reset to the first 401. Later 401s retry with
                        // whatever token the repository now returns.
                        if (e.code() == 401 && !tokenReset) {
                            viewModel.sessionTokenRepository.data = "invalid_token"
                            viewModel.sessionTokenRepository.fetchToken(
                                AppRouter.getUuid(viewModel.getApplication<Application>()),
                            )
                            tokenReset = true
                        }
                    }
                    // This pause also runs after the last attempt, before the loop exits.
                    delay(300L)
                } catch (c: CancellationException) {
                    // Rethrown so that coroutine cancellation propagates instead of being reported
                    // as a failure.
                    throw c
                } catch (t: Throwable) {
                    // Any error raised while handling a failure, such as from the token refetch,
                    // stops all retries.
                    viewModel.errorState.value = CheckFailedState(t, "Throwable")
                    return
                }
            }
        }
        // Reached only after three attempts that each failed with a retryable 401 or 422.
        viewModel.errorState.value = CheckFailedState(null, "other")
    }
}
