/*
 * Callbacks for the name-validation request. On success, editing is enabled only when the
 * validator's second value is true. On failure, the error goes to the validator, its first value
 * is shown and editing is disabled.
 */
package app.ui.profileedit

import api.ChoiceResponse
import retrofit2.HttpException

class ValidationSuccessHandler(
    private val handler: ProfileImageHandler
) : (ChoiceResponse) -> Unit {
    override fun invoke(response: ChoiceResponse) {
        if (handler.validator.validate(response).second) {
            handler.view.binding.nameInputLayout.error = null
            handler.view.setEditingEnabled(true)
        }
    }
}

class ValidationResultHandler(
    private val handler: ProfileImageHandler
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val result = handler.validator.validate(
            null, error as? HttpException
        )
        handler.view.showNameError(result.first)
        handler.view.setEditingEnabled(false)
    }
}
