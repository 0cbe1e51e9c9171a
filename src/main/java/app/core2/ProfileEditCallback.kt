/*
 * Passes one result of the profile-name check back to the editor. A kind of 0 reads the argument
 * as the response body and, when the second value of the validator's pair is true, clears the
 * field error and enables saving. Any other kind reads it as a failure, shows the pair's message
 * and disables saving.
 */
package app.core2

import kotlin.jvm.functions.Function1
import okhttp3.ResponseBody
import retrofit2.HttpException

class ProfileEditCallback(
        private val presenter: ProfileImageHandler,
        private val kind: Int) : Function1<Any?, Unit> {

    /**
     * kind 0 means p1 is the name check's response body; any other kind means p1 is a Throwable.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as ResponseBody
                val pair = presenter.validator.getErrorMessage(result = response)
                if (pair.second) {
                    presenter.view.binding.profileEditText.error = null
                    presenter.view.setSaveEnabled(true)
                }
            }
            else -> {
                val t = p1 as Throwable
                // A throwable that is not an HTTP exception reaches the validator as null.
                val pair = presenter.validator.getErrorMessage(httpException = t as? HttpException)
                presenter.view.showError(pair.first)
                presenter.view.setSaveEnabled(false)
            }
        }
    }
}
