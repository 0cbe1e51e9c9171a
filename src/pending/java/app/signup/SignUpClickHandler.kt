/*
 * Handles the buttons of SignUpBasicInfoFragment. The sign-in branch opens SignInActivity with the
 * typed e-mail. The validation branch checks each field listed in the sign-up type and shows the
 * progress bar. The last branch moves focus to the root and goes back. E-mail and username are
 * checked in coroutines on the view model's scope. The password is checked inline, and its result
 * is posted through signUpResult.i.
 */
package app.signup

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.views.invisible
import app.views.show
import com.bratetra.alrovio.ui.signin.SignInActivity
import kotlinx.coroutines.launch

// i: 0 = open sign-in with the typed e-mail, 1 = validate the inputs, else = go back
internal class SignUpClickHandler(val fragment: SignUpBasicInfoFragment, private val i: Int) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (i) {
            0 -> {
                fragment.apply {
                    val context = requireContext()
                    val intent = Intent(context, SignInActivity::class.java)
                    val inputEmail = binding.emailEdit.text.toString()
                    intent.putExtra("email", inputEmail)
                    // With CLEAR_TOP, if SignInActivity is already in the task, the activities
                    // above it are closed instead of stacking a new copy.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }
            1 -> {
                fragment.apply {
                    viewModel.value.apply {
                        val inputName = AccountParam.USERNAME.inputOf(binding).text.toString()
                        val inputEmail = AccountParam.EMAIL.inputOf(binding).text.toString()
                        val inputPass = AccountParam.PASSWORD.inputOf(binding).text.toString()
                        // The progress bar replaces the next button while the checks run.
                        // SignUpStateObserver hides the bar and shows the button again after each
                        // result.
                        binding.progressBar.show()
                        binding.buttonNext.invisible()
                        // Only the fields listed in signUpType.accounts are checked, so a type
                        // without USERNAME skips the username check.
                        signUpType.accounts.forEach { type ->
                            when (type) {
                                // The launched checks are not awaited, so their results arrive
                                // later and in no fixed order.
                                AccountParam.EMAIL -> viewModelScope.launch { checkEmail(inputEmail) }
                                AccountParam.USERNAME -> viewModelScope.launch { checkUsername(inputName) }
                                AccountParam.PASSWORD -> {
                                    val result = signUpResult
                                    when {
                                        // Passwords of 8 to 128 characters pass. For example, 7
                                        // characters give MIN and 129 give MAX.
                                        inputPass.length < 8 -> {
                                            result.i(
                                                ErrorResult(
                                                    AccountParam.PASSWORD, passErrorType = PassErrorType.MIN
                                                )
                                            )
                                        }
                                        inputPass.length > 128 -> {
                                            result.i(
                                                ErrorResult(
                                                    AccountParam.PASSWORD, passErrorType = PassErrorType.MAX
                                                )
                                            )
                                        }
                                        else -> {
                                            signUpResult.i(PassResult(AccountParam.PASSWORD))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                fragment.apply {
                    // The root is made focusable and focused so focus moves off any edit field
                    // before going back.
                    binding.root.isFocusable = true
                    binding.root.requestFocus()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
