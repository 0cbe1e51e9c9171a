/*
 * Supplies a fresh ValidatorImpl instance each time it is invoked.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.util.ValidatorImpl

object SignUp3RegistrationUseCaseImplValidatorClosure2 : () -> ValidatorImpl {
    override fun invoke(): ValidatorImpl = ValidatorImpl()
}
