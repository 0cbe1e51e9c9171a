package app.signup

import callback.ErrorCallback
import com.bratetra.alrovio.data.entity.LanguageEntity
import completion.CompleteCallback
import io.reactivex.rxjava3.core.Observable
import languagedata.LanguageSubscribeAction
import onsubscribe.OnSubscribeAction
import reactive.flowWrapper
import repository.LanguageRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable as SubscriptionSet

/**
 * view and compositeSubscription must be assigned before any call, or access throws
 * UninitializedPropertyAccessException. useCase must also be a LanguageRepository, or the casts
 * throw.
 */
class IxbeVoPresenter(val useCase: LanguageUseCase) {
	lateinit var view: IxbeVoSelectFragment
	lateinit var compositeSubscription: SubscriptionSet

	fun saveLanguage(language: LanguageEntity) {
		compositeSubscription.add(
			(useCase as LanguageRepository).let { repository ->
				val flow = Observable.create(LanguageEmitter(repository, language, 0))
					.flowWrapper(ResultHandler(this, 0))
				flow.onError(ErrorCallback(15))
				flow.onComplete(CompleteCallback(14))
				flow.subscribe()
			},
		)
	}

	fun deleteLanguage(language: LanguageEntity) {
		compositeSubscription.add(
			(useCase as LanguageRepository).let { repository ->
				val flow = Observable.create(LanguageEmitter(repository, language, 1))
					.flowWrapper(ResultHandler(this, 2))
				flow.onError(ErrorCallback(14))
				flow.onComplete(CompleteCallback(13))
				flow.subscribe()
			},
		)
	}

	fun updateLanguageLevel(language: LanguageEntity, levelId: Long) {
		compositeSubscription.add(
			(useCase as LanguageRepository).let { repository ->
				if (language.languageId == 0L) {
					language.languageId = levelId
				} else if (language.learningLevelId == 0L) {
					val levelFlow = Observable.create(OnSubscribeAction(5))
						.flowWrapper(LearningLevelSetter(levelId, language, 1))
					levelFlow.onComplete(CompleteCallback(17))
					levelFlow.onError(ErrorCallback(17))
					levelFlow.subscribe()
				}
				val flow = Observable.create(LanguageSubscribeAction(repository, language, levelId, 4))
					.flowWrapper(ResultHandler(this, 4))
				// Update errors go to the snackbar handler, while save and delete route errors to
				// ErrorCallback.
				flow.onError(ResultHandler(this, 1))
				flow.onComplete(CompleteCallback(12))
				flow.subscribe()
			},
		)
	}
}
