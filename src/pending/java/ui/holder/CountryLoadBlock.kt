package ui.holder

import android.content.Intent
import api.ApiService
import app.coin.billing.CoinBillingViewModel
import app.tasks3.StateCallback
import app.viewmodel2.CoinViewModel
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.di.component.authInterceptor
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UpdatePasswordParamEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.entity.coin
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.CountryInfo
import app.country.CountryRegistry
import app.countryselector.CountryViewHolder
import files.FileSource
import app.coin.gift.GiftSelectionViewModel
import com.squareup.picasso.Picasso as ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import messages.showMessage
import retrofit2.await
import observable.ObservableState
import app.password.PasswordChangeFragment
import executors.hide

/**
 * The coroutine bodies that the app launches by kind (an R8 merge of its suspend lambdas): kind 1
 * refreshes the user's coins for CoinFragment, kind 4 loads a country badge into a list row for
 * MixedAdapter, kind 9 submits a new password for PasswordActionListener. The completion argument
 * that callers pass is always null.
 */
class CountryLoadBlock private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, null, null, kind)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, third, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (first as CoinViewModel).refreshCoin()
            4 -> (first as CountryViewHolder).loadIcon(second as FileSource, third as CountryInfo)
            9 -> (third as PasswordChangeFragment).submitPassword(second as UpdatePasswordParamEntity, first as ApiService)
        }
    }
}

private suspend fun InstantProfileDialogFragment.loadCountryFlag() {
	try {
		// A missing country id or an unknown country leaves the views unchanged.
		val country = CountryRegistry.findCountry(getUser().countryId?.toInt()) ?: return
		val file = withContext(Dispatchers.IO) {
			country.toFile()
		}
		// The name is set only after the file resolves, so a failed lookup leaves both name and
		// flag untouched.
		binding.u.r.text = getString(country.nameRes)
		ImageLoader.get().load(file).into(binding.u.s, null)
	} catch (e: Exception) {
		// The flag is optional, so failures are ignored
	}
}

private suspend fun CoinViewModel.refreshCoin() {
	loading.setValue(true)
	runCatching {
		val id = user.id
		val result = withContext(target.ioDispatcher) {
			target.fetchProfile(id)
		}
		val coins = (result as ProfileEntity).coin
		CoinPref.putCoin(coins)
		coins
	}.onSuccess {
		result.setValue(it)
	}.onFailure {
		messageData.setValue(it)
	}
	// runCatching catches the failure, so loading is reset on both paths.
	loading.setValue(false)
}

private suspend fun CoinBillingViewModel.collectConsumables() {
	try {
		billingRepository.fetchReceipt()
	} catch (e: Throwable) {
		// The outcome is not used, failures are ignored
	}
}

private suspend fun CountryViewHolder.loadIcon(source: FileSource, country: CountryInfo) {
	try {
		// Clears the previous image first so a reused holder does not show another country's badge
		// while loading.
		binding.badge.setImageBitmap(null)
		val file = withContext(Dispatchers.IO) { source.getFile(country) }
		ImageLoader.get().load(file).into(binding.badge, null)
	} catch (e: Exception) { /* do nothing */
	}
}

private suspend fun CoroutineScope.fetchCoin(viewModel: GiftSelectionViewModel): UserCoinEntity {
	val deferred = async { viewModel.fetchProfile() }
	val coin = (deferred.await() as ProfileEntity).coin
	CoinPref.putCoin(coin)
	return coin
}

private suspend fun CoroutineScope.observeState(state: ObservableState, callback: StateCallback) {
	val read = { state.value }
	flow { emit(read()) }.collect { callback.onChanged(it, this@observeState) }
}

private suspend fun PasswordChangeFragment.submitPassword(
	param: UpdatePasswordParamEntity,
	apiService: ApiService
) {
	val raw = apiService.requestConfirmation(param).await()
	val accessToken = raw.token
	val userInfoEntity: UserPrefEntity = UserPref.user

	// The new token goes to both the stored user and the interceptor, so later requests use it.
	userInfoEntity.session.accessToken = accessToken
	UserPref.putUser(userInfoEntity)
	val authInterceptor = AppController.Companion.instance.applicationComponent.authInterceptor
	authInterceptor.token = accessToken

	showMessage(getString(R.string.flash_messages_finish_to_reset_password))
	binding.w.hide()

	requireActivity().startActivity(
		Intent(requireContext(), MainActivity::class.java)
			.setFlags(0)
	)

	// Resets the form after a successful submit.
	updateSubmitButton()
	binding.t.setText(null)
	binding.u.setText(null)
	isLengthValid = false
	isConfirmationMatching = false
}
