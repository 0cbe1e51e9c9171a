package app.signup

import app.callbacks.ActionCallback
import com.bratetra.alrovio.data.entity.LanguageEntity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import repository.LanguageRepository
import app.rx.SchedulerSuppliers

class LanguageEmitter(
	val useCase: LanguageRepository,
	val language: LanguageEntity,
	val kind: Int,
) : ObservableOnSubscribe<Any> {
	/**
	 * Kind 0 adds the language to the stored study languages (the use case's mode 1). Any other
	 * kind removes it (mode 2). Success, error and completion are all forwarded to the outer
	 * emitter.
	 */
	override fun subscribe(emitter: ObservableEmitter<Any>) {
		when (kind) {
			0 -> {
				// The source runs on the single scheduler. The result is delivered on the main
				// thread.
				useCase.saveLanguage(language)
					.subscribeOn(SchedulerSuppliers.SINGLE)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(ActionCallback(emitter, 13), ActionCallback(emitter, 14)) { emitter.onComplete() }
			}

			else -> {
				useCase.deleteLanguage(language)
					.subscribeOn(SchedulerSuppliers.SINGLE)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(ActionCallback(emitter, 8), ActionCallback(emitter, 9)) { emitter.onComplete() }
			}
		}
	}
}
