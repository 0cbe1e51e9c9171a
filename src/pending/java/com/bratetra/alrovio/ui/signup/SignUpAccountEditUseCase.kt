/*
 * Declares the operations a sign-up account-edit step relies on. Three "next button" checks take
 * the current field texts, report through an onResult callback, and return x of
 * SignUpParamsEntity. Per-field checks return a String-Boolean pair directly, while the
 * availability queries return x of a Retrofit Response.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import n.x
import retrofit.client.Response

interface SignUpAccountEditUseCase {
    fun checkSignUpParameterOnClickNextButton(onResult: (result: kotlin.Pair<String, Boolean>, nextActivityIdentifier: String) -> Unit, currentUserNameText: kotlin.String, currentEmailText: kotlin.String): x<SignUpParamsEntity>
    /**
     * Unlike the other two variants, the callback here receives no nextActivityIdentifier.
     */
    fun checkTwitterSignUpParameterOnClickNextButton(onResult: (result: kotlin.Pair<String, Boolean>) -> Unit, currentUserNameText: kotlin.String): x<SignUpParamsEntity>
    /**
     * This variant takes user name, email and password together, unlike the user-name-and-email and
     * user-name-only variants above.
     */
    fun checkEmailSignUpParameterOnClickNextButton(onResult: (result: kotlin.Pair<String, Boolean>, nextActivityIdentifier: String) -> Unit, currentUserNameText: kotlin.String, currentEmailText: kotlin.String, currentPasswordText: kotlin.String): x<SignUpParamsEntity>
    /**
     * save returns nothing, so results can only be seen through get.
     */
    fun save(signUpParams: SignUpParamsEntity): kotlin.Unit
    fun checkEmailAvailability(email: String): x<Response>
    fun get(): x<SignUpParamsEntity>
    /**
     * These field checks return their pair directly, not wrapped in x as the availability queries
     * are.
     */
    fun checkEmailCase(email: kotlin.String): kotlin.Pair<String, Boolean>
    fun checkPasswordSize(password: kotlin.String): kotlin.Pair<String, Boolean>
    fun checkUserNameCase(userName: kotlin.String): kotlin.Pair<String, Boolean>
    fun checkUserNameAvailability(userName: String): x<Response>
}
