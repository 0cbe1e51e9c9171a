/*
 * Runs the two server calls of a mail address change and posts each outcome to the view model's
 * shared result LiveData. validate checks the address and posts PassValidateState. patch applies
 * the address, stores the returned token, then posts UpdateState. Either failure posts
 * ErrorResult.
 */
package app.password

import app.async2.AsyncUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.ChangeEmailResponseEntity
import com.bratetra.alrovio.data.entity.params.PatchUserEmailParam
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.authInterceptor
import retrofit2.Call

import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_CAST")
class ChangeEmailAction(private val viewModel: FollowActionViewModel, private val email: String) {
    suspend fun validate() {
        val result = viewModel.result
        try {
            AsyncUtils.awaitCall(viewModel.repository.api.validateEmail(email) as Call<Any>)
            result.postValue(PassValidateState(email))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            result.postValue(ErrorResult(e))
        }
    }

    suspend fun patch() {
        val result = viewModel.result
        try {
            // The response is cast to ChangeEmailResponseEntity. A body of another type throws
            // here and is posted as an ErrorResult.
            val userEntity = AsyncUtils.awaitCall(viewModel.repository.api.updateEmail(PatchUserEmailParam(email)) as Call<Any>) as ChangeEmailResponseEntity

            val token = userEntity.token ?: ""
            val user = UserPref.user
            // The token goes to both the stored user and the live auth interceptor, so requests
            // after this one carry it.
            user.session.accessToken = token
            UserPref.putUser(user)

            AppController.instance.applicationComponent.authInterceptor.authToken = token

            result.postValue(UpdateState(email))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            result.postValue(ErrorResult(e))
        }
    }
}
