package ui.holder

import android.content.Intent
import api.ApiService
import app.coin.billing.CoinBillingViewModel
import app.tasks3.StateCallback
import app.viewmodel2.CoinViewModel
import com.bratetra.alrovio.AppController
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
import events.ConstraintListener
import files.FileSource
import app.coin.gift.GiftSelectionViewModel
import com.squareup.picasso.Picasso
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import messages.showMessage
import retrofit2.await
import observable.ObservableState
import app.password.PasswordChangeFragment
import specs.TaskSpec
import storage.CachedStore
import storage.ClosedState
import storage.FailedState
import storage.LoadedState
import storage.StoreState
import storage.UninitializedState
import storage.UpdateMessage
import tracker.ConstraintTracker
import executors.hide

// The suspend bodies of CountryLoadBlock that only library code reaches (R8 merged them with the
// app's): WorkManager's constraint tracking (ConstraintTracker, ConstraintListener) and DataStore's
// data flow and update queue (CachedStore and its states). No own file launches them. Moved here as
// they stood; this file stays out of the build.

private suspend fun ConstraintTracker.listen(spec: TaskSpec, listener: ConstraintListener) {
	val flows = controllers.filter { it.hasConstraint(spec) }.map { it.track(spec.constraints) }
	// combine waits until every tracked flow has emitted. distinctUntilChanged calls the listener
	// only when the list of states changes.
	combine(*flows.toList().toTypedArray()) { states -> states.toList() }
		.distinctUntilChanged()
		.collect { listener.onConstraintsChanged(spec, it) }
}

private suspend fun FlowCollector<Any?>.emitStoredData(store: CachedStore) {
	// The state is read in the store's own coroutine context.
	val state = withContext(store.scope.coroutineContext) { store.readState() }
	if (state is LoadedState) {
		emit(state.value)
	} else {
		if (state is UninitializedState) {
			throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
		}
		if (state is FailedState) {
			throw state.error
		}
		// A closed store ends the flow without emitting anything.
		if (state is ClosedState) {
			return
		}
	}
	// Follows the cache after the first value: dropWhile skips states equal to the one just
	// emitted so it is not sent twice, and takeWhile ends the flow once the store closes.
	// Collection starts on the first subscription and stops when the flow completes.
	emitAll(
		(store.cache.flow as MutableStateFlow<StoreState>)
			.onStart { store.startCollecting() }
			.takeWhile { it !is ClosedState }
			.dropWhile { it == state }
			.map { (it as LoadedState).value }
			.onCompletion { store.stopCollecting() }
	)
}

private suspend fun CoroutineScope.updateStoredData(
	store: CachedStore,
	transform: suspend (Any?) -> Any?
): Any? {
	val ack = CompletableDeferred<Any?>()
	val currentState = store.cache.currentState()
	val message = UpdateMessage(transform, ack, currentState, this.coroutineContext)
	val queue = store.writeQueue
	// trySend never suspends. A closed channel rethrows its close cause, or a
	// ClosedSendChannelException if it was closed normally.
	val result = queue.channel.trySend(message)
	if (result.isClosed) {
		throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
	}
	// Any other send failure throws IllegalStateException.
	check(result.isSuccess)
	// Only the first pending message starts the consumer
	if ((queue.pendingCount.value as AtomicInteger).getAndIncrement() == 0) {
		queue.scope.launch { queue.consumeMessages() }
	}
	// Suspends until the consumer completes ack with the result of this update.
	return ack.await()
}

// Suspend bodies of CountryLoadBlock that no own file launches (the instant profile's flag, the coin
// billing consumables, the gift coin fetch and the state observer), moved here as they stood.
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
		Picasso.get().load(file).into(binding.u.s, null)
	} catch (e: Exception) {
		// The flag is optional, so failures are ignored
	}
}

private suspend fun CoinBillingViewModel.collectConsumables() {
	try {
		billingRepository.fetchReceipt()
	} catch (e: Throwable) {
		// The outcome is not used, failures are ignored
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
