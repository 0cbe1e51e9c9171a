/*
 * Connects the sign-up language selection screen to its use case: each user action subscribes to a
 * use-case stream and hands emitted ids or language lists back to the view. attachView must run
 * first, since it sets the view and creates the CompositeSubscription that every public action
 * adds its subscription to. detachView unsubscribes them all at once. List results are handed to
 * the view as whole lists rather than as single changes.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUpIxbeVoSelectUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.signUpV2.SignUpIxbeVoSelectView
import rx.subscriptions.CompositeSubscription
import java.util.Locale

class SignUpIxbeVoSelectPresenter(val useCase: SignUpIxbeVoSelectUseCase) : Presenter<SignUpIxbeVoSelectView> {

    private lateinit var view: SignUpIxbeVoSelectView
    /**
     * Recreated on each attachView, because an unsubscribed CompositeSubscription in RxJava 1
     * immediately unsubscribes anything added later; any action before the first attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var compositeSubscription: CompositeSubscription

    /**
     * String resource id shown by the actions whose error handler is a lambda.
     */
    private val errorMessage = R.string.error_common_message

    override fun attachView(view: SignUpIxbeVoSelectView) {
        this.view = view
        compositeSubscription = CompositeSubscription()
    }

    override fun detachView() {
        compositeSubscription.unsubscribe()
    }

    /**
     * Sends the starting language list built from the given locale to the view.
     */
    fun setInitialLanguage(locale: Locale) {
        compositeSubscription.add(
            useCase.createInitialIxbeVoByLocale(locale)
                .onNext { setDefaultLanguage(it) }
                .onError { view.showMessage(errorMessage) }
                .onCompleted(SignUpIxbeVoSelectPresenterSetInitialLanguageClosure3)
                .subscribe()
        )
    }

    fun onClickAddLanguage() {
        compositeSubscription.add(
            useCase.getSelectedLanguageIds()
                .onNext { showLanguageSelectorAddingMode(it) }
                .onError { view.showMessage(errorMessage) }
                .onCompleted(SignUpIxbeVoSelectPresenterOnClickAddLanguageClosure3)
                .subscribe()
        )
    }

    /**
     * Unlike onClickAddLanguage, errors here go to a separate handler object instead of the common
     * message.
     */
    fun onClickLanguage(language: Language) {
        compositeSubscription.add(
            useCase.getSelectedLanguageIds()
                .onNext { showLanguageSelectorChangingMode(it, language) }
                .onError(SignUpIxbeVoSelectPresenterOnClickLanguageClosure2)
                .onCompleted(SignUpIxbeVoSelectPresenterOnClickLanguageClosure3)
                .subscribe()
        )
    }

    /**
     * The emitted ids are not passed on; for each emission the level selector opens with the
     * clicked language's own language and level ids.
     */
    fun onClickLanguageLevel(language: Language) {
        compositeSubscription.add(
            useCase.getSelectedLanguageIds()
                .onNext { view.showLevelSelector(language.languageId, language.learningLevelId) }
                .onError { view.showMessage(errorMessage) }
                .onCompleted(SignUpIxbeVoSelectPresenterOnClickLanguageLevelClosure3)
                .subscribe()
        )
    }

    /**
     * Errors here show the common error message, like updateLanguage, and a failed add leaves the
     * list as it was.
     */
    fun addLanguage(language: Language) {
        compositeSubscription.add(
            useCase.addLanguage(language)
                .onNext { setAddedLanguage(it) }
                .onError { view.showMessage(errorMessage) }
                .onCompleted(SignUpIxbeVoSelectPresenterAddLanguageClosure3)
                .subscribe()
        )
    }

    /**
     * oldLanguageId names the entry being replaced, e.g. changing language 3 to 5 passes the new
     * Language plus 3; the view then receives the whole updated list.
     */
    fun updateLanguage(language: Language, oldLanguageId: Long) {
        compositeSubscription.add(
            useCase.updateLanguage(language, oldLanguageId)
                .onNext { view.updateLanguageRecyclerView(it) }
                .onError { view.showMessage(errorMessage) }
                .onCompleted(SignUpIxbeVoSelectPresenterUpdateLanguageClosure3)
                .subscribe()
        )
    }

    /**
     * The inner deleteLanguage call takes a List, so it resolves to the private overload and does
     * not recurse into this method.
     */
    fun deleteLanguage(language: Language) {
        compositeSubscription.add(
            useCase.deleteLanguage(language)
                .onNext { deleteLanguage(it) }
                .onError(SignUpIxbeVoSelectPresenterDeleteLanguageClosure2)
                .onCompleted(SignUpIxbeVoSelectPresenterDeleteLanguageClosure3)
                .subscribe()
        )
    }

    private fun setDefaultLanguage(list: List<Language>) {
        view.setInitialLanguage(list)
    }

    // Selector mode 1: adding a language
    private fun showLanguageSelectorAddingMode(integers: Array<Int>) {
        // Unlike the changing mode, no current language id is passed, only the already selected
        // ids.
        view.showLanguageSelector(integers, requestCode = 1)
    }

    // Selector mode 2: changing an existing language
    private fun showLanguageSelectorChangingMode(integers: Array<Int>, language: Language) {
        // languageId is a Long narrowed with toInt, so an id outside the Int range would wrap to a
        // different value.
        view.showLanguageSelector(integers, language.languageId.toInt(), 2)
    }

    private fun setAddedLanguage(list: List<Language>) {
        view.updateLanguageRecyclerView(list)
    }

    private fun deleteLanguage(list: List<Language>) {
        view.updateLanguageRecyclerView(list)
    }

}
