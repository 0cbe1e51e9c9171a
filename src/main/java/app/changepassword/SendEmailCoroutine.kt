/*
 * Runs one step of an email change against the repository's API client and reports the outcome as
 * a state on the view model. Kind 0 validates the address and posts ValidateEmailState; any other
 * kind updates the account, stores the returned token, then posts UpdateEmailState. Every failure,
 * including cancellation, is posted as ErrorState instead of thrown, so the caller's coroutine
 * ends normally. Because setValue is used, run must execute on the main thread, as it does in
 * viewModelScope.
 */
package app.changepassword

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.di.component.authInterceptor
import retrofit2.await
import com.bratetra.alrovio.data.entity.params.PatchUserEmailParam
import com.bratetra.alrovio.data.preference.UserPref
import java.util.concurrent.CancellationException

/**
 * Calls the API for [email] and posts the result to the view model's state:
 * kind 0 validates the address, any other kind updates the account with it.
 */
class SendEmailCoroutine(private val viewModel: ChangeMailAddressViewModel, val email: String, val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {

                try {
                    // The result is ignored; only whether await throws matters, and the early
                    // returns below keep a failed check from posting ValidateEmailState.
                    viewModel.repository.apiClient.validateEmail(email).await()
                } catch (e: CancellationException) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(
                            e
                        )
                    )
                    return
                } catch (e: Exception) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(
                            e
                        )
                    )
                    return
                }

                // Failures while posting the validated state are caught too and reported as
                // ErrorState.
                try {
                    //at this point the address is validated - change the LiveData to pass validated

                    viewModel.stateLiveData.setValue(
                        ValidateEmailState(
                            email
                        ))
                } catch (e: CancellationException) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(
                            e
                        )
                    )
                } catch (e: Exception) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(
                            e
                        )
                    )
                }
            }
            else -> {
                val r = try {

                    // The response body is kept so its token can replace the current session
                    // token.
                    viewModel.repository.apiClient.updateEmail(PatchUserEmailParam(email)).await()
                } catch (e: CancellationException) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(e)
                    )
                    return
                } catch (e: Exception) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(e)
                    )
                    return
                }
                try {//at the end of this - store the new access token in the preferences and the interceptor

                    val responseToken = r
                        .token
                    // A missing token is stored as an empty string rather than keeping the old
                    // one.
                    val token = responseToken ?: ""
                    // Reads, edits and writes back the stored user so the preference holds the new
                    // access token.
                    val old = UserPref.user
                    old.session.accessToken = token
                    UserPref.putUser(old)

                    // Both the stored user and the auth interceptor get the token before
                    // UpdateEmailState is posted, so the observer's reaction already sees it in
                    // both places.
                    AppController.instance.applicationComponent.authInterceptor.authToken = token
                    AppController.instance.applicationComponent.authInterceptor.authToken = token
                    //communicate the status to the fragment - make ui changes for success
                    viewModel.stateLiveData.setValue(
                        UpdateEmailState(
                            email
                        )
                    )
                } catch (e: CancellationException) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(
                            e
                        )
                    )
                } catch (e: Exception) {
                    viewModel.stateLiveData.setValue(
                        ErrorState(
                            e
                        )
                    )
                }

            }
        }
    }

}
