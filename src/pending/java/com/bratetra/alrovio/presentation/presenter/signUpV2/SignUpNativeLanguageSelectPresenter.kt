/*
 * Runs a sign-up screen where the user picks native languages, turning each view event into a
 * use-case stream whose results go back to the view as a list refresh, a language selector or a
 * level selector. attachView must come first, since it sets the view and builds the subscription
 * holder that every other call adds to. detachView unsubscribes every stream added since then. Any
 * error shows the same common message.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUpNativeLanguageSelectUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.signUpV2.SignUpNativeLanguageSelectView
import rx.subscriptions.CompositeSubscription
import java.util.Locale

class SignUpNativeLanguageSelectPresenter(val useCase: SignUpNativeLanguageSelectUseCase) : Presenter<SignUpNativeLanguageSelectView> {
    private lateinit var view: SignUpNativeLanguageSelectView
    /**
     * Built anew on each attachView, because an unsubscribed CompositeSubscription also
     * unsubscribes anything added to it later.
     */
    private lateinit var compositeSubscription: CompositeSubscription
    private val errorMessage = R.string.error_common_message

    override fun attachView(view: SignUpNativeLanguageSelectView) {
        this.view = view
        compositeSubscription = CompositeSubscription()
    }

    /**
     * Calls made after this and before the next attachView add to an unsubscribed holder, so their
     * streams are cancelled at once.
     */
    override fun detachView() {
        compositeSubscription.unsubscribe()
    }

    /**
     * The list the use case builds from the locale goes to the view as its starting languages.
     */
    fun setInitialLanguage(locale: Locale) {
        compositeSubscription.add(useCase.createInitialNativeLanguageByLocale(locale)
                .onNext(this::setDefaultLanguage)
                .onError { view.showMessage(errorMessage) }
                .onCompleted { }
                .subscribe()
        )
    }

    fun onClickAddLanguage() {
        compositeSubscription.add(useCase.getSelectedLanguageIds()
                .onNext(this::showLanguageSelectorAddingMode)
                .onError { view.showMessage(errorMessage) }
                .onCompleted { }
                .subscribe()
        )
    }

    fun onClickLanguage(language: Language) {
        compositeSubscription.add(useCase.getSelectedLanguageIds()
                .onNext({ ids -> this.showLanguageSelectorChangingMode(ids, language) })
                .onError { view.showMessage(errorMessage) }
                .onCompleted { }
                .subscribe()
        )
    }

    /**
     * The emitted ids are ignored; the level selector opens with the clicked language's own id and
     * level.
     */
    fun onClickLanguageLevel(language: Language) {
        compositeSubscription.add(useCase.getSelectedLanguageIds()
                .onNext({ ids -> view.showLevelSelector(language.languageId, language.learningLevelId) })
                .onError { view.showMessage(errorMessage) }
                .onCompleted { }
                .subscribe()
        )
    }

    fun addLanguage(language: Language) {
        compositeSubscription.add(useCase.addLanguage(language)
                .onNext(this::setAddedLanguage)
                .onError { view.showMessage(errorMessage) }
                .onCompleted { }
                .subscribe()
        )
    }

    /**
     * The view gets back the whole list the use case emits, not just the changed entry.
     */
    fun updateLanguage(language: Language, oldLanguageId: Long) {
        compositeSubscription.add(useCase.updateLanguage(language, oldLanguageId)
                .onNext { view.updateLanguageRecyclerView(it) }
                .onError { view.showMessage(errorMessage) }
                .onCompleted { }
                .subscribe()
        )
    }

    fun deleteLanguage(language: Language) {
        compositeSubscription.add(useCase.deleteLanguage(language)
                .onNext { deleteLanguage(it) }
                .onError { view.showMessage(errorMessage) }
                .onCompleted { }
                .subscribe()
        )
    }

    private fun setDefaultLanguage(list: List<Language>) {
        view.setInitialLanguage(list)
    }

    /**
     * Request code 5 marks adding, where changing mode uses 6 and also passes the current language
     * id.
     */
    private fun showLanguageSelectorAddingMode(integers: Array<Int>) {
        // No current language is passed when adding a new one
        view.showLanguageSelector(integers, requestCode = 5)
    }

    private fun showLanguageSelectorChangingMode(integers: Array<Int>, language: Language) {
        // The Long id is narrowed with toInt, so only ids within Int range pass through unchanged.
        view.showLanguageSelector(integers, language.languageId.toInt(), 6)
    }

    private fun setAddedLanguage(list: List<Language>) {
        view.updateLanguageRecyclerView(list)
    }

    private fun deleteLanguage(list: List<Language>) {
        view.updateLanguageRecyclerView(list)
    }
}
