/*
 * Runs one of two coroutine jobs picked by an integer kind: refreshing the signed-in user's coin
 * balance into a view model, or sending a new password and restarting the main screen with the
 * returned token. CountryLoadBlock keeps up to three untyped values and casts them by kind when
 * invoked, and the two private extensions below do the work.
 */
package ui.holder

import android.content.Intent
import api.ApiService
import app.viewmodel2.CoinViewModel
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.di.component.authInterceptor
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UpdatePasswordParamEntity
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import billing.ToastHelper
import retrofit2.await
import app.password.PasswordChangeFragment
import executors.hide

/**
 * The coroutine bodies that the app launches by kind (an R8 merge of its suspend lambdas): kind 1
 * refreshes the user's coins for CoinFragment, kind 9 submits a new password for
 * PasswordActionListener (kind 4, passed only by the stays-out MixedAdapter, stands in
 * CountryLoadBlockCountrySelectorParts.kt). The completion argument that callers pass is always null.
 */
class CountryLoadBlock private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * This form leaves second and third null, so it only suits kind 1.
     */
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, null, null, kind)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, third, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other kind does nothing, and a value of the wrong type fails at its cast.
        when (kind) {
            1 -> (first as CoinViewModel).refreshCoin()
            9 -> (third as PasswordChangeFragment).submitPassword(second as UpdatePasswordParamEntity, first as ApiService)
        }
    }
}

private suspend fun CoinViewModel.refreshCoin() {
	// runCatching catches any failure, so the loading flag is cleared on success and failure
	// alike.
	_isLoadingData.setValue(true)
	runCatching {
		val id = currentUser.id
		val result = withContext(repository.dispatcher) {
			repository.apiClient.getProfileForStreamer(id, null).await().profile
		}
		val coins = result.getCoin()
		// Coins are cached before being published, and only when the fetch succeeded.
		CoinPref.putCoin(coins)
		coins
	}.onSuccess {
		resultData.setValue(it)
	}.onFailure {
		messageData.setValue(it)
	}
	_isLoadingData.setValue(false)
}

private suspend fun PasswordChangeFragment.submitPassword(
	param: UpdatePasswordParamEntity,
	apiService: ApiService
) {
	// Nothing catches here, so a failed request ends the job before the token is stored or the
	// screen changes.
	val raw = apiService.updatePassword(param).await()
	val accessToken = raw.token
	val userInfoEntity: UserPrefEntity = UserPref.user

	// The new token is saved with the stored user and set on the interceptor so later requests
	// send it.
	userInfoEntity.session.accessToken = accessToken
	UserPref.putUser(userInfoEntity)
	val authInterceptor = AppController.Companion.instance.applicationComponent.authInterceptor
	authInterceptor.authToken = accessToken

	ToastHelper.showMessage(this, getString(R.string.flash_messages_finish_to_reset_password))
	binding.progressBar.hide()

	// These flags clear the back stack, so Back cannot return to this screen.
	requireActivity().startActivity(
		Intent(requireContext(), MainActivity::class.java)
			.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
	)

	// Afterwards the form is reset: both fields emptied and both validation flags false.
	updateSubmitButton()
	binding.newPasswordField.setText(null)
	binding.confirmPasswordField.setText(null)
	isLengthValid = false
	isConfirmationMatching = false
}
