package app.signup

import app.audio.ApiCaller
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import io.reactivex.rxjava3.core.Observable
import repository.LanguageRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * view and compositeSubscription must be assigned before any call, or access throws
 * UninitializedPropertyAccessException. useCase must also be a LanguageRepository, or the casts
 * throw.
 */
class IxbeVoPresenter(val useCase: LanguageUseCase) {
	lateinit var view: IxbeVoSelectFragment
	lateinit var compositeSubscription: CompositeDisposable

	fun saveLanguage(language: LanguageEntity) {
		compositeSubscription.add(
			(useCase as LanguageRepository).let { repository ->
				Observable.create(LanguageEmitter(repository, language, 0))
					.subscribe({ ResultHandler(this, 0)(it) }, { ApiCaller.logError(it) })
			},
		)
	}

	fun deleteLanguage(language: LanguageEntity) {
		compositeSubscription.add(
			(useCase as LanguageRepository).let { repository ->
				Observable.create(LanguageEmitter(repository, language, 1))
					.subscribe({ ResultHandler(this, 2)(it) }, { ApiCaller.logError(it) })
			},
		)
	}

	fun updateLanguageLevel(language: LanguageEntity, levelId: Long) {
		compositeSubscription.add(
			(useCase as LanguageRepository).let { repository ->
				if (language.languageId == 0L) {
					language.languageId = levelId
				} else if (language.learningLevelId == 0L) {
					// A changed language (the picker returns it without a level) keeps the level of
					// the study language it replaces.
					SignUpInfoPref.getInfoEntity().studyLanguages
						.firstOrNull { it.languageId == levelId }
						?.let { language.learningLevelId = it.learningLevel }
				}
				// Update errors go to the snackbar handler, while save and delete only log theirs.
				repository.updateLanguage(language, levelId)
					.subscribe({ ResultHandler(this, 4)(it) }, { ResultHandler(this, 1)(it) })
			},
		)
	}
}
