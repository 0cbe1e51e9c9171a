/*
 * Defines what the sign-up presenters can do to the screen: show or hide loading, show toasts,
 * fill the fields, lay them out per provider, set or clear per-field error text, shake a field,
 * and show a thank-you dialog.
 */
package com.bratetra.alrovio.ui.signup

import android.content.Context

interface AccountEditView {
    fun showLoading()
    fun hideLoading()
    fun toast(resourceId: Int)
    fun setUserName(name: String)
    fun setEmail(mail: String)
    fun setPassword(password: String)
    fun setUpFieldsForFacebook()
    fun setUpFieldsForTwitter()
    fun setUpFieldsForEmail()
    fun clearErrorFromNameInputLayout()
    fun clearErrorFromMailInputLayout()
    fun clearErrorFromPasswordInputLayout()
    fun setErrorToNameInputLayout(text: String)
    fun setErrorToMailInputLayout(text: String)
    fun setErrorToPasswordInputLayout(text: String)
    fun shakeNameEditTextOnError()
    fun shakeMailEditTextOnError()
    fun shakePassEditTextOnError()
    fun showThankYouDialog()
    /**
     * TwitterNameErrorHandler uses this Context to load the localized name-taken message.
     */
    fun requireContext(): Context
}
