/*
 * Builds sign-up parameters from the stored draft user and the form values, and pushes them
 * through an Rx emitter. Each user from the repository's signUpParam is logged by its OAuth source
 * (an empty string when there is none), then patched and wrapped.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.extension.onNext
import km.Emitter
import rx.functions.Action1
internal class SignUp3RegistrationUseCaseImplCreateSignUpParamClosure(
    val outer: SignUp3RegistrationUseCaseImpl,
    val info: Boolean,
    val name: String,
    val email: String?,
    val password: String?
) : Action1<Emitter<SignUpParamsEntity>> {
    override fun call(emitter: Emitter<SignUpParamsEntity>) {
        outer.repository.signUpParam
            .onNext { user ->
                outer.logSignUpFrom(user.oauthFrom ?: "")
                // When mailSetting is null the info flag is dropped, but the name is always
                // overwritten.
                user.mailSetting?.info = info
                user.name = name
                // OAuth sign-ups carry no password; Twitter ones carry no e-mail either
                when (user.oauthFrom ?: "") {
                    "facebook" -> {
                        user.passwordConfirmation = null
                        user.password = null
                        // A null email keeps whatever email the stored user already has.
                        email?.let { user.email = it }
                    }
                    "twitter" -> {
                        user.passwordConfirmation = null
                        user.password = null
                        user.email = null
                    }
                    else -> {
                        email?.let { user.email = it }
                        // The confirmation is set to the same value, so the two always match. A
                        // null password keeps both as stored.
                        password?.let {
                            user.password = it
                            user.passwordConfirmation = it
                        }
                    }
                }
                emitter.onNext(SignUpParamsEntity(user))
            }
            .onError { error -> emitter.onError(error) }
            .onCompleted { emitter.onCompleted() }
            .subscribe()
    }
}
