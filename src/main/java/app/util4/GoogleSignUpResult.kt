package app.util4

import com.bratetra.alrovio.data.entity.SignUpUserEntity

/**
 * The Google account has no user yet: the sign-up wizard starts from [signUpUser].
 */
class GoogleSignUpResult(val signUpUser: SignUpUserEntity) : DeleteStripesTask()
