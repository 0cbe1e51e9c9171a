package app.signup

import app.callbacks.ActionCallback
import app.action.ActionRunner
import app.symero.CallbackAdapter
import com.bratetra.alrovio.data.entity.LanguageEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import reactive.flowWrapper
import repository.LanguageRepository
import app.rx.SchedulerSuppliers

class LanguageEmitter(
	val useCase: LanguageRepository,
	val language: LanguageEntity,
	val kind: Int,
) : ObservableOnSubscribe<Any> {
	/**
	 * Kind 0 builds parameters with mode 1. Any other kind uses mode 2. Success, error and
	 * completion are all forwarded to the outer emitter.
	 */
	override fun subscribe(emitter: ObservableEmitter<Any>) {
		when (kind) {
			0 -> {
				// The source runs on the single scheduler. The map after observeOn runs on the
				// main thread.
				val flow = Observable.create(ParamBuilder(language, 1))
					.subscribeOn(SchedulerSuppliers.SINGLE)
					.observeOn(MainThreadScheduler.mainThread())
					.map(LanguageRepository(useCase, 19))
					.flowWrapper(ActionCallback(emitter, 13))
				flow.onError(ActionCallback(emitter, 14))
				flow.onComplete(ActionRunner(emitter, 8))
				flow.subscribe()
			}

			else -> {
				val flow = Observable.create(ParamBuilder(language, 2))
					.subscribeOn(SchedulerSuppliers.SINGLE)
					.observeOn(MainThreadScheduler.mainThread())
					.map(CallbackAdapter(useCase, 23))
					.flowWrapper(ActionCallback(emitter, 8))
				flow.onError(ActionCallback(emitter, 9))
				flow.onComplete(ActionRunner(emitter, 5))
				flow.subscribe()
			}
		}
	}
}
