/*
 * Fetches the Facebook user's email after login and turns it into a saved sign-up user. The
 * request callback derives a name and saves name, email and token through the repository three
 * outer levels up. It then converts the result and forwards each event to the outer step's
 * emitter.
 */
package com.bratetra.alrovio.ui.signup

import android.os.Bundle
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.extension.onNext
import org.json.JSONException

class SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x3(val outer: FacebookConnectStep, val result: LoginResult?) : (Throwable) -> Unit {

    /**
     * The Throwable argument is never read; only the login result drives the request.
     */
    override fun invoke(t: Throwable) {
        GraphRequest.newMeRequest(result?.accessToken) { json, _ ->
            try {
                val email = json.getString("email")
                val token = result?.accessToken?.token!!
                // Keeps the part before @ and strips ASCII punctuation, so a local part of
                // john.doe gives johndoe; an empty email gives an empty name.
                val name = if (email != null && email.length > 0) email.split("@")[0].replace("[!-/:-@\u2260\\[-`{-~]".toRegex(), "") else ""
                outer.outer.outer.repository.saveBasicInfo(name, email)
                        .h { outer.outer.outer.repository.saveFbToken(token) }
                        .i { outer.outer.outer.convert(it) }
                        .onNext { outer.emitter.onNext(it) }
                        .onError { outer.emitter.onError(it) }
                        .onCompleted { outer.emitter.onCompleted() }
                        .subscribe()
            } catch (e: JSONException) {
                // A missing email field lands here; the same chain runs with an empty name and
                // email, and without an access token the error goes straight to the emitter.
                CrashLogger.getInstance().send(e)
                result?.accessToken?.token?.let { token -> outer.outer.outer.repository.saveBasicInfo("", "")
                        .h { outer.outer.outer.repository.saveFbToken(token) }
                        .i { outer.outer.outer.convert(it) }
                        .onNext { outer.emitter.onNext(it) }
                        .onError { outer.emitter.onError(it) }
                        .onCompleted { outer.emitter.onCompleted() }
                        .subscribe() } ?: outer.emitter.onError(e)

            } catch (e: NullPointerException) {
                // Also catches a null token from the !! above or a null json, so with no token the
                // emitter receives this error.
                CrashLogger.getInstance().send(e)
                result?.accessToken?.token?.let { token ->
                    outer.outer.outer.repository.saveBasicInfo("", "")
                            .h { outer.outer.outer.repository.saveFbToken(token) }
                            .i { outer.outer.outer.convert(it) }
                            .onNext { outer.emitter.onNext(it) }
                            .onError { outer.emitter.onError(it) }
                            .onCompleted { outer.emitter.onCompleted() }
                            .subscribe()
                } ?: outer.emitter.onError(e)
            }
        }
                .let {
                    // Only the email field is requested; the callback runs later, after
                    // executeAsync returns.
                    val parameters = Bundle()
                    parameters.putString("fields", "email")
                    it.parameters = parameters
                    it.executeAsync()
                }

    }

}
