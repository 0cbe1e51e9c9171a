package com.bratetra.alrovio.ui.signup

import android.app.Activity

import com.facebook.CallbackManager
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity

import jj.h_2

import retrofit.client.Response

import rx.i_2

/**
 * Steps of the final sign-up stage, each exposed as a stream.
 */
interface SignUp3RegistrationUseCase {
    fun back(name: String, mail: String, pass: String)
    /**
     * Emits the message and whether the value passes, in the same pair shape the presenter checks.
     */
    fun validateUserName(name: String): rx.i_2<Pair<String, Boolean>>
    fun validateEmail(email: String): rx.i_2<Pair<String, Boolean>>
    fun connectWithFacebook(callbackManager: CallbackManager): rx.i_2<SignUpUserEntity>
    fun connectWithTwitter(client: h_2, activity: Activity): rx.i_2<SignUpUserEntity>
    /**
     * The flag decides whether user information goes into the built params. mail and pass are
     * null on the Facebook and Twitter paths, which sign up without them.
     */
    fun createSignUpParam(name: String, mail: String?, pass: String?, userInformation: Boolean): rx.i_2<SignUpParamsEntity>
    fun getSignUpInformation(): rx.i_2<SignUpUserEntity>
    /**
     * Returns the raw response; callers read its status, such as 409 for a name in use.
     */
    fun checkNameAvailability(name: String): rx.i_2<Response>
    fun checkEmailAvailability(email: String): rx.i_2<Response>
}
