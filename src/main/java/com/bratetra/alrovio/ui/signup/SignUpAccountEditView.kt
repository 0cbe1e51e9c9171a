/*
 * Callback surface a sign-up account screen implements so logic can drive it: per-field validation
 * success or error text, dialogs and loading state, the Next button, and per-provider setup for
 * Facebook, Google, Twitter or email sign-up.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

/**
 * Используется для взаимодействия с экраном редактирования аккаунта
 */
interface SignUpAccountEditView {
    fun setUserNameValidationPassed()

    fun setEmailValidationPassed()

    fun setPasswordValidationPassed()

    fun setUserNameAndEmail(name: String, email: String)

    fun setErrorToUserNameEditText(error: String)

    fun setErrorToUserEmailEditText(error: String)

    fun setErrorToPasswordEditText(message: String)

    fun showEmailSelectDialog(emails: Array<String>)

    /**
     * Takes an Int, not text, unlike the field error setters.
     */
    fun showErrorMessage(message: Int)

    fun showLanguageSelectView(signUpParams: SignUpParamsEntity)

    fun enableNextButton()

    fun disableNextButton()

    fun showLoading()

    fun hideLoading()

    fun initFacebookSignUpView(email: String)

    fun initGoogleSignUpView(email: String)

    fun initTwitterSignUpView(name: String)

    fun initEmailSignUpView(email: String)
}
