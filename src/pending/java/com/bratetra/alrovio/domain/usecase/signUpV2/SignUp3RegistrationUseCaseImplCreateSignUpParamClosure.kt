/*
 * Builds the sign-up request when run as an Rx emitter action. It reads the stored user from
 * impl.repository.signUpParam and overwrites that user's fields with the constructor values,
 * chosen by the user's OAuth source. It then wraps the user in SignUpParams and passes it to the
 * emitter. Errors and completion from the source are relayed to the same emitter.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.kotlin.onNext
import rx.Emitter
import rx.functions.Action1

/**
 * ラムダ式をクラス化
 */
internal class SignUp3RegistrationUseCaseImplCreateSignUpParamClosure(
    private val impl: SignUp3RegistrationUseCaseImpl,
    private val info: Boolean,
    private val name: String,
    private val email: String?,
    private val password: String?) : Action1<Emitter<SignUpParams>> {

    override fun call(emitter: Emitter<SignUpParams>) {
        impl.repository.signUpParam
            .onNext { user: SignUpUser ->
                impl.logSignUpFrom(user.oauthFrom ?: "")

                user.mailSetting.info = info
                user.name = name

                // A null oauthFrom becomes "" here, so it takes the email branch.
                when (user.oauthFrom ?: "") {
                    "twitter" -> { //twitter
                        // Twitter sign-ups drop all credentials, even when email or password was
                        // given.
                        user.email = null
                        user.password = null
                        user.passwordConfirmation = null
                    }

                    "facebook" -> { //facebook
                        // A null email keeps whatever email the stored user already has.
                        email?.let { user.email = it }
                        user.password = null
                        user.passwordConfirmation = null
                    }

                    else -> { //default email
                        email?.let { user.email = it }
                        // A null password leaves the stored password and confirmation untouched. A
                        // non-null password sets both to the same value.
                        password?.let {
                            user.password = it
                            user.passwordConfirmation = it
                        }
                    }
                }

                // The mutated user object itself is placed in the params, and one SignUpParams is
                // emitted per user received.
                SignUpParams().apply { this.user = user }.also { params -> emitter.onNext(params) }
            }
            .onError { emitter.onError(it) }
            .onCompleted { emitter.onCompleted() }
            .subscribe()
    }
}
