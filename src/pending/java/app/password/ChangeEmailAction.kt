package app.password

import app.async2.AsyncUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.params.PatchUserEmailParam
import com.bratetra.alrovio.data.preference.UserPref

import java.util.concurrent.CancellationException

/**
 * Runs one address change in two steps. validate posts PassValidateState and patch posts
 * UpdateState. Failures are posted as ErrorResult instead of thrown.
 */
class ChangeEmailAction(private val viewModel: FollowActionViewModel, private val email: String) {
    suspend fun validate() {
        val result = viewModel.result
        try {
            AsyncUtils.awaitCall(viewModel.repository.api.validateEmail(email))
            result.i(PassValidateState(email))
        } catch (e: CancellationException) {
            result.i(ErrorResult(e))
        } catch (e: Exception) {
            result.i(ErrorResult(e))
        }
    }

    suspend fun patch() {
        val result = viewModel.result
        try {
            val userEntity = AsyncUtils.awaitCall(viewModel.repository.api.patchUserEmail(PatchUserEmailParam(email)))

            // A null token is stored in the saved session as an empty string.
            val token = userEntity.token ?: ""
            val user = UserPref.user
            user.session.accessToken = token
            UserPref.putUser(user)

            AppController.instance.applicationComponent.authInterceptor.token = token

            AppController.instance.applicationComponent.authInterceptor.token = userEntity.token
            // UpdateState is posted only after the session is saved, so observers see the new
            // address after the token is stored.
            result.i(UpdateState(email))
        } catch (e: CancellationException) {
            result.i(ErrorResult(e))
        } catch (e: Exception) {
            result.i(ErrorResult(e))
        }
    }
}
