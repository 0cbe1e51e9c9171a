/*
 * Registers a new account, or signs in through OAuth, for a sign-up view model, making up to three
 * attempts. It first fills in the shared signUpUser: notification attributes, profile country,
 * mail setting, terms and platform. Each attempt then builds request params from the session token
 * and the device UUID. Progress and failures are reported through owner.usernameValidation, and
 * success hands the token and profile to owner.saveSessionAndStartTutorial. Only HTTP 401 and 422
 * lead to another attempt, and a 401 resets the session token at most once.
 */
package app.signup

import app.alrovio.support2.Analytics
import android.util.Base64
import app.AppContextHolder
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.NotificationAttributeEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SignUpMailSettingEntity
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.onesignal.n3_2
import country.Countries
import app.result.AppRouter
import app.analytics.HakariEventLogs
import app.analytics2.InvestigationPostFailedEvent
import app.audio.AppPrefs
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import retrofit2.HttpException

/**
 * invoke changes signUpUser in place, so the same instance passed in here is the one sent in every
 * request and later passed to saveSessionAndStartTutorial.
 */
class SignUpCoroutine(private val owner: SignUpViewModel, private val signUpUser: SignUpUserEntity, private val mailOptIn: Boolean) {

    suspend operator fun invoke() {
        // Reports the started state before any preference write or network call.
        owner.usernameValidation.k(SignUpCheckState.NotStartedInProgressTag)

        UserPref.setNotificationsAccepted(true)
        n3_2.L("accepts_notifications", "true")

        val notificationAttribute = NotificationAttributeEntity.create(AppPrefs.getGcmRegId(), owner.appContext())
        val notificationAttributes = arrayListOf<NotificationAttributeEntity>(notificationAttribute)
        signUpUser.notificationAttributes = notificationAttributes
        // An empty push token sends no notification attributes at all, rather than a one-item list
        // holding an empty token.
        if (notificationAttribute.token == "") {
            signUpUser.notificationAttributes = null
        }
        if (signUpUser.profile == null) {
            signUpUser.profile = SignUpProfileEntity()
        }
        signUpUser.profile?.apply {
            // 端末の国コードに一致する国のIDを設定する
            val countryCode = Locale.getDefault().country
            // Takes the first country whose code equals the locale's country; if none matches,
            // countryId is set to null, replacing any value already on the profile.
            this.countryId = Countries.map.values.firstOrNull { it.code == countryCode }?.id
        }
        signUpUser.mailSetting = SignUpMailSettingEntity(mailOptIn)
        signUpUser.termsOfUse = "1"

        signUpUser.platform = "android"

        val maxAttempts = 3
        var tokenRefreshed = false
        for (i in 0 until maxAttempts) {
            // While sessionToken equals the marker "invalid_token", the request carries no
            // signature; otherwise a token is fetched again for each attempt.
            val base64Signature = if (owner.sessionApi.sessionToken == "invalid_token")
                null
            else {
                owner.sessionApi.fetchSessionToken(AppRouter.getUuid(owner.appContext()))
            }
            val deviceId = AppRouter.getUuid(owner.appContext())

            // The signature is Base64 of the token string's bytes, and Base64.DEFAULT wraps long
            // output with line breaks and adds a trailing newline.
            val signUpParams = SignUpParamsEntity(
                signUpUser, deviceId, base64Signature?.let {
                    Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
                })
            try {
                AppController.instance
                val client = AppContextHolder.instance().component().newApiClient
                // The OAuth response is used as is, while the sign-up response has its UserEntity
                // rebuilt from res.user and copied into the returned profile.
                val (token: String, profile: ProfileEntity) = if (owner.isSupportedOauth(signUpParams)) {
                    val res = client.signInWithOauth(signUpParams)
                    res.token to res.profile
                } else {
                    val res = client.signUp(signUpParams)

                    val user = UserEntity(
                        res.user.id,
                        res.user.name,
                        res.user.imageUrl,
                        countryId = res.user.countryId,
                        nativeLanguages = res.user.nativeLanguages,
                        studyLanguages = res.user.studyLanguages,
                        premium = res.user.premium
                    )
                    res.token to res.user.profile.copy(user = user)
                }

                // Missing native or study languages only log an investigation event, and sign-up
                // still completes after it.
                if (profile.user.nativelanguages().isNullOrEmpty() || profile.user.studylanguages().isNullOrEmpty()) {
                    val singupUser = signUpParams.user.toString()
                    val profileUser = profile.user.toString()
                    Analytics.dispatchToPlugins(
                        InvestigationPostFailedEvent(
                            InvestigationPostFailedEvent.InvestigationPostFailedParams(
                                "invalid_user",
                                null,null,null,
                                profileUser,
                                singupUser,
                                null,null,null,null,null,null
                            )
                        )
                    )
                }
                owner.saveSessionAndStartTutorial(signUpUser, token, profile)
                return
            } catch (e: CancellationException) {
                return
            } catch (e: Exception) {
                try {
                    if (e is HttpException) {
                        owner.usernameValidation.k(SignUpCheckState.RegistrationApiErrorTag)
                    }
                    // Only a 401 or 422 response is retried, so for example a 500 or a non-HTTP
                    // exception sets CheckFailed and returns at once.
                    val shouldRetry = e is HttpException &&
                            (e.code() == 401 || e.code() == 422)
                    if (!shouldRetry) {
                        owner.usernameValidation.k(SignUpCheckState.CheckFailed(e,"!shouldRetry"))
                        return
                    }
                    // A retryable failure on the third attempt logs sign_up_failed_ followed by
                    // the sign-up type, then the loop ends and falls through to the final failure
                    // state.
                    if (i == maxAttempts - 1) {
                        val type = signUpParams.user.signUpType()
                        Analytics.dispatchToPlugins(
                            HakariEventLogs(HakariEventLogs.HakariEventParams("sign_up_failed_$type", null))
                        )
                    }

                    if (e is HttpException) {
                        owner.usernameValidation.k(SignUpCheckState.RegistrationApiErrorTag)
                        // tokenRefreshed limits the token reset to the first 401 across all
                        // attempts, so a second 401 just waits and tries again.
                        if (e.code() == 401 && !tokenRefreshed) {
                            // 401の場合は一度だけトークン情報をリセットして取り直す
                            owner.sessionApi.sessionToken = "invalid_token"
                            owner.sessionApi.fetchSessionToken(AppRouter.getUuid(owner.appContext()))
                            tokenRefreshed = true
                        }
                    }

                    // 再試行する前に少しだけ待つ
                    delay(3 * 100L)
                } catch (t: CancellationException) {
                    // Rethrown so that cancellation during the wait stops the coroutine instead of
                    // being reported as a handling error.
                    throw t
                } catch (t: Throwable) {
                    // An error while handling a failure, such as from the token fetch, is
                    // reported here and the loop moves on to the next attempt.
                    owner.usernameValidation.k(SignUpCheckState.CheckFailed(t, "Throwable"))
                }
            }
        }

        // Reached only when every attempt failed without an earlier return, which sets a failure
        // state with no exception attached.
        owner.usernameValidation.k(SignUpCheckState.CheckFailed(null,"other"))
    }
}
