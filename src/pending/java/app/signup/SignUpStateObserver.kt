/*
 * Reacts to sign-up form events for SignUpBasicInfoFragment. With i 0, it recomputes whether the
 * next button is enabled. With any other i, it applies a SignUpResult for one field. A pass marks
 * the field valid and fills a SignUpParamsEntity from the current inputs. Once every listed field
 * is valid, it clears all error flags and sets a SignUpStarted event on the view model. An error
 * marks the field invalid and shows the e-mail sign-in prompt, a password or server message, or a
 * toast. Every result ends by undoing the progress state set when validation started.
 */
package app.signup

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.animation.AnimationUtils
import app.drawable.DrawableUtils
import app.fragment.showToast
import app.views.hide
import app.views.show
import app.views.visible
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity

internal class SignUpStateObserver(val fragment: SignUpBasicInfoFragment, val i: Int) : (Any) -> Unit {

    override fun invoke(it: Any) {
        when (i) {
            0 -> {
                fragment.apply {
                    // The cast only checks that the value is an AccountParam; the value itself is
                    // not used.
                    it as AccountParam
                    // The next button is enabled only once every required field is filled
                    binding.buttonNext.isEnabled = signUpType.accounts.all { type -> type.isFilled() }
                }
            }
            else -> {
                fragment.apply {
                    when (val signUpResult = it as SignUpResult) {
                        is PassResult -> {
                            val accountParam = signUpResult.accountParam
                            accountParam.setValid(true)
                            // A new params object is built from signUpUser on each result.
                            // signUpUser must hold a SignUpUserEntity, or the cast throws.
                            val params = SignUpParamsEntity(signUpUser.value as SignUpUserEntity)
                            // E-mail and password are written only on an EMAIL pass, while the
                            // name is written on every pass.
                            accountParam.takeIf { param -> param == AccountParam.EMAIL }?.run {
                                params.user.email = AccountParam.EMAIL.inputOf(binding).text.toString()
                                params.user.password = AccountParam.PASSWORD.inputOf(binding).text.toString()
                            }
                            params.user.name = AccountParam.USERNAME.inputOf(binding).text.toString()
                            accountParam.takeIf { param -> param == AccountParam.EMAIL }?.run {
                                binding.errorEmailLayout.hide()
                            }
                            // The event is sent from whichever result makes the last listed field
                            // valid. Its params carry the e-mail and password typed now only when
                            // that result is for EMAIL.
                            if (signUpType.accounts.all { type -> type.isValid() }) {
                                // All three error flags are reset, whichever fields signUpType
                                // lists.
                                AccountParam.PASSWORD.errorShown = false
                                AccountParam.EMAIL.errorShown = false
                                AccountParam.USERNAME.errorShown = false
                                (viewModel.value as SignUpViewModel).event.value =
                                    SignUpStarted(params.user, signUpType)
                            }
                        }
                        is ErrorResult -> {
                            val passErrorType = signUpResult.passErrorType
                            val error = R.string.error_common_message
                            val accountParam = signUpResult.accountParam
                            accountParam.setValid(false)
                            // The EMAIL error type shows the sign-in prompt. The status text is
                            // underlined over its whole length and opens SignInActivity through
                            // SignUpClickHandler index 0.
                            if (passErrorType == PassErrorType.EMAIL) {
                                val string = SpannableString(getString(R.string.signupBasicInfo_error_email_signin))
                                binding.emailEdit.run {
                                    // Tints the first compound drawable of the e-mail field, which
                                    // is the left one.
                                    DrawableUtils.tintDrawableCompat(
                                        this@apply.context, compoundDrawables[0]
                                    )
                                }
                                binding.statusText.setOnClickListener(SignUpClickHandler(this, 0))
                                string.setSpan(UnderlineSpan(), 0, string.length, 0)
                                binding.statusText.text = string
                                binding.errorEmailLayout.show()
                                binding.errorEmailLayout.startAnimation(
                                    AnimationUtils.loadAnimation(
                                        context, R.anim.shake
                                    )
                                )
                                binding.emailLayout.startAnimation(
                                    AnimationUtils.loadAnimation(
                                        context, R.anim.shake
                                    )
                                )
                            } else if (accountParam == AccountParam.PASSWORD) {
                                // Password errors use the message of passErrorType, or the common
                                // error string when it is null. For example, a 7-character
                                // password shows the MIN message.
                                showServerError(
                                    AccountParam.PASSWORD, getString(passErrorType?.messageRes ?: error)
                                )
                            } else {
                                // Other fields show the result's errorMessage as given.
                                showServerError(
                                    accountParam, signUpResult.errorMessage
                                )
                            }
                        }
                        is ExceptionResult -> {
                            signUpResult.accountParam.run {
                                setValid(false)
                                // Exceptions show only a generic toast, and the field is still
                                // marked invalid.
                                this@apply.showToast(R.string.error_common_message)
                            }
                        }
                    }
                    // Runs for every result type, so the next button always returns after a check.
                    binding.progressBar.hide()
                    binding.buttonNext.visible()
                }
            }
        }
    }
}
