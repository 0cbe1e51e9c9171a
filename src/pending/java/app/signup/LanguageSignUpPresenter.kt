/*
 * Turns sign-up language edits into RxJava observables that are subscribed at once and held in
 * compositeSubscription. compositeSubscription must be assigned before any call. Each method casts
 * useCase to IxbeVoConverterImpl, so any other IxbeVoConverter throws ClassCastException. Add and
 * remove both use LanguageEmitter, with codes 0 and 1. Setting a learning language may start a
 * level lookup before the language update.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import handlers.CompletionHandler
import io.reactivex.rxjava3.core.Observable
import rxutil.withBlock
import sources.LearningLevelSource
import rx.subscriptions.CompositeSubscription
import support.ErrorHandler
import support.LearningLanguageSource

class LanguageSignUpPresenter(val useCase: IxbeVoConverter) {

    /**
     * LanguageSelectAction reads this fragment to launch selector screens.
     */
    lateinit var view: IxbeVoSelectFragment
    lateinit var compositeSubscription: CompositeSubscription

    fun addLanguage(language: LanguageEntity) {
        val subscription = compositeSubscription
        val converter = useCase as IxbeVoConverterImpl
        val subscriber = Observable.create(LanguageEmitter(converter, language, 0))
            .withBlock(LanguageSignUpCallback(this, 0))
        subscriber.onError(ErrorHandler(24))
        subscriber.onComplete(CompletionHandler(11))
        subscription.add(subscriber.subscribe())
    }

    fun removeLanguage(language: LanguageEntity) {
        val subscription = compositeSubscription
        val converter = useCase as IxbeVoConverterImpl
        val subscriber = Observable.create(LanguageEmitter(converter, language, 1))
            .withBlock(LanguageSignUpCallback(this, 2))
        subscriber.onError(ErrorHandler(23))
        subscriber.onComplete(CompletionHandler(10))
        subscription.add(subscriber.subscribe())
    }

    /**
     * @param language selected language item
     */
    fun setLearningLanguage(language: LanguageEntity, id: Long) {
        val subscription = compositeSubscription
        val converter = useCase as IxbeVoConverterImpl
        // A language id of 0 is replaced by the given id, and no level lookup runs; for example,
        // languageId 0 with id 5 becomes 5 before the update below.
        if (language.languageId == 0L) {
            language.languageId = id
        } else if (language.learningLevelId == 0L) {
            // This lookup is added to compositeSubscription, like the language update below.
            val levelSubscriber = Observable.create(LearningLevelSource(24))
                .withBlock(LanguageLevelCallback(id, language, 1))
            levelSubscriber.onComplete(CompletionHandler(14))
            levelSubscriber.onError(ErrorHandler(26))
            subscription.add(levelSubscriber.subscribe())
        }

        // The update runs in every case and is subscribed after any lookup. Its errors go to a
        // LanguageSignUpCallback with code 1, not to an ErrorHandler.
        val subscriber = Observable.create(LearningLanguageSource(converter, language, id, 3))
            .withBlock(LanguageSignUpCallback(this, 4))
        subscriber.onError(LanguageSignUpCallback(this, 1))
        subscriber.onComplete(CompletionHandler(9))
        subscription.add(subscriber.subscribe())
    }
}
