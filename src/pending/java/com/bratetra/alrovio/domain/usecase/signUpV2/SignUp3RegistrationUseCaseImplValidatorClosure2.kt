/*
 * Singleton function object that creates a new ValidatorImpl on every invocation.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.util.ValidatorImpl

/**
 * ラムダ式をクラス化
 */
internal object SignUp3RegistrationUseCaseImplValidatorClosure2 : Function0<ValidatorImpl> {
    override operator fun invoke() = ValidatorImpl()
}
