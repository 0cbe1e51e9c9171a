/*
 * Supplies the observables for sign-up registration. Building parameters and connecting with
 * Facebook or Twitter are handed to closure classes constructed with this instance, which gives
 * them access to its members, such as the repository. Name and email are checked locally by a
 * validator built on first use, and remotely by the guest API client, whose replies are observed
 * on the Android main thread.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import android.app.Activity
import com.facebook.CallbackManager
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.domain.repository.SignUp3Repository
import com.bratetra.alrovio.util.ValidatorImpl
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import retrofit.RetrofitError
import retrofit.client.Response
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SignUp3RegistrationUseCaseImpl(
    val repository: SignUp3Repository
) : SignUp3RegistrationUseCase {
    /**
     * Built by the closure object on first read, which only validateUserName and validateEmail
     * perform.
     */
    private val validator: ValidatorImpl by lazy(SignUp3RegistrationUseCaseImplValidatorClosure2)

    override fun createSignUpParam(name: String, email: String?, password: String?, info: Boolean): Observable<SignUpParams> {
        // DROP discards values the emitter produces while the subscriber has no outstanding
        // demand.
        return Observable.create(
                SignUp3RegistrationUseCaseImplCreateSignUpParamClosure(this, info, name, email, password),
                Emitter.BackpressureMode.DROP)
    }

    override fun getSignUpInformation(): Observable<SignUpUser> {
        throw UnsupportedOperationException("not implemented")
    }

    override fun connectWithFacebook(cm: CallbackManager): Observable<SignUpUser> {
        // LATEST keeps only the newest unrequested value for a slow subscriber.
        return Observable.create(
                SignUp3RegistrationUseCaseImplConnectWithFacebookClosure(this, cm),
                Emitter.BackpressureMode.LATEST)
    }

    override fun connectWithTwitter(authClient: TwitterAuthClient, activity: Activity): Observable<SignUpUser> {
        return Observable.create(
                SignUp3RegistrationUseCaseImplConnectWithTwitterClosure(this, authClient, activity),
                Emitter.BackpressureMode.LATEST)
    }

    /**
     * Observable.just receives a value that is already computed, so the check runs at call time,
     * not on subscription.
     */
    override fun validateUserName(name: String): Observable<Pair<String, Boolean>> = Observable.just(validator.checkName(name))

    override fun checkNameAvailability(name: String): Observable<Response> = ApiClientManager.getGuestApiClient().checkNameAvailability(name).observeOn(AndroidSchedulers.mainThread())

    override fun validateEmail(email: String): Observable<Pair<String, Boolean>> = Observable.just(validator.checkEmail(email))

    override fun checkEmailAvailability(email: String): Observable<Response> = ApiClientManager.getGuestApiClient().checkEmailAvailability(email).observeOn(AndroidSchedulers.mainThread())

    override fun back(name: String?, email: String?, password: String?) {
        throw UnsupportedOperationException("not implemented")
    }

    /**
     * Copies name, email and password into a new SignUpUser; its other fields keep their defaults.
     */
    internal fun convert(realmSignUp: RealmSignUp) = SignUpUser().also {
        it.name = realmSignUp.name
        it.email = realmSignUp.email
        it.password = realmSignUp.password
    }

    /**
     * True only for a 422 status on a Facebook attempt; a null response makes the status read
     * throw NullPointerException, which yields false.
     */
    private fun shouldSignUpWithFacebook(e: Throwable?, isViaFacebook: Boolean): Boolean = try {
        (e as RetrofitError).response.status == 422 && isViaFacebook
    } catch (e: NullPointerException) {
        false
    }

    /**
     * Only the exact strings twitter and facebook get their own events; null or any other value,
     * say "google", sends the email event.
     */
    internal fun logSignUpFrom(from: String?) {
        if (from != null) {
            if (from == "twitter") {
                FirebaseEvent.sendEvent("sign_up_with_tw", null)
                return
            } else if (from == "facebook") {
                FirebaseEvent.sendEvent("sign_up_with_fb", null)
                return
            }
        }
        FirebaseEvent.sendEvent("sign_up_with_em", null)
    }

    class AlreadyHaveAnAccountException(message: String?) : Throwable(message)
    class FacebookCancelException : Exception()
}
