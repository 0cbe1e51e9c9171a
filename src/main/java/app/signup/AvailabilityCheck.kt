/*
 * Checks whether an email address or a username is free by calling the matching validation
 * endpoint on the view model's API client. It reports the outcome by posting to
 * viewModel.signUpResult, not by returning a value. A 200 response posts AccountPass. Any other
 * status is read as an ErrorResponseEntity and posted as AccountErrorState. Any exception is
 * posted as AccountExceptionState.
 */
package app.signup

import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.ErrorResponseEntity
import retrofit2.awaitResponse

/**
 * Checks email or username availability against the API.
 */
class AvailabilityCheck(
    private val mode: Int,
    private val viewModel: SignUpViewModel,
    private val value: String
) {

    /**
     * Selects the endpoint in check(): only MODE_EMAIL takes the email path, and every other
     * value, not just MODE_USERNAME, takes the username path.
     */
    companion object {
        const val MODE_EMAIL = 0
        const val MODE_USERNAME = 1
    }

    suspend fun check() {
        // The field is resolved before the try block so the catch can tag the exception with the
        // same field the request was for.
        val field = if (mode == MODE_EMAIL) SignUpField.EMAIL else SignUpField.USERNAME
        try {
            when (mode) {
                MODE_EMAIL -> checkEmailAvailability()
                else -> checkUsernameAvailability()
            }
        } catch (e: Exception) {
            // Exceptions from the network call or from parsing the error body end here, so
            // observers always receive a result state rather than a thrown error.
            viewModel.signUpResult.postValue(AccountExceptionState(field, e))
        }
    }

    private suspend fun checkEmailAvailability() {
        val field = SignUpField.EMAIL
        val call = viewModel.signUpAccountEditRepository.apiClient.validateEmail(value)
        val response = call.awaitResponse()
        if (response.code() == 200) {
            viewModel.signUpResult.postValue(AccountPass(field))
        } else {
            val errorResponse = AbstractAppHelper.gson.fromJson(
                response.errorBody()?.string(),
                ErrorResponseEntity::class.java
            )
            // Only the first error's type is checked: "taken" becomes DialogDecision.TAKEN with no
            // message, and any other error passes along its message instead.
            if (errorResponse.errors?.get(0)?.type == "taken") {
                viewModel.signUpResult.postValue(AccountErrorState(field, passErrorType = DialogDecision.TAKEN))
            } else {
                viewModel.signUpResult.postValue(AccountErrorState(field, errorResponse.errors?.get(0)?.message))
            }
        }
    }

    private suspend fun checkUsernameAvailability() {
        val field = SignUpField.USERNAME
        val call = viewModel.signUpAccountEditRepository.apiClient.validateUserName(value)
        val response = call.awaitResponse()
        if (response.code() == 200) {
            viewModel.signUpResult.postValue(AccountPass(field))
        } else {
            // Unlike the email path, there is no "taken" case here, so every non-200 response
            // carries only the first error's message.
            viewModel.signUpResult.postValue(
                AccountErrorState(
                    field,
                    AbstractAppHelper.gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorResponseEntity::class.java
                    ).errors?.get(0)?.message
                )
            )
        }
    }
}
