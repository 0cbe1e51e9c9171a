package app.util4

import com.bratetra.alrovio.data.entity.SignUpUserEntity

/**
 * The Facebook account has no user yet: the sign-up wizard starts from [signUpUser].
 */
class SignUpResult(val signUpUser: SignUpUserEntity) : DeleteStripesTask()
