/*
 * Drives the sign-up screen where the user builds a list of languages. Each user action subscribes
 * to a use case observable, pushes the emitted list or ids to the view, and shows a common message
 * on error. attachView must run before any other method, because it sets the lateinit view and
 * creates the CompositeSubscription that every subscription joins; detachView cancels them all.
 * Swipe-to-delete follows the list results: off after the defaults load, on after an add, and off
 * when a delete leaves fewer than two entries.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp2SetNativeLanguageUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.signUpV2.SignUp2View
import rx.subscriptions.CompositeSubscription
import java.util.Locale

/**
 *  sign up second screen - set language - presenter
 */
class SignUp2Presenter(private val useCase: SignUp2SetNativeLanguageUseCase) : Presenter<SignUp2View> {

    private lateinit var view: SignUp2View
    /**
     * Replaced on every attach because an unsubscribed CompositeSubscription immediately
     * unsubscribes anything added to it later.
     */
    private lateinit var compositeSubscription: CompositeSubscription

    override fun attachView(view: SignUp2View) {
        this.view = view
        this.compositeSubscription = CompositeSubscription()
    }

    override fun detachView() {
        this.compositeSubscription.unsubscribe()
    }

    /**
     * set default languages
     */
    fun setInitialLanguage(locale: Locale) {
        val subscription = onNext(useCase.setDefaultLanguage(locale)) { languages ->
            view.setDefaultLanguage(languages)
            // The default list always starts with swipe-to-delete off, whatever its size.
            view.disableSwipeToDelete()
        }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted {}
            .subscribe()

        compositeSubscription.add(subscription)
    }

    /**
     * click language add button
     */
    fun onClickAddLanguageButton() {
        // Request code 5 marks the selector result as a new language, as opposed to 6 for
        // replacing an existing one.
        val subscription = onNext(useCase.getSelectedLanguageIds()) { selectedIds ->
            view.showLanguageSelector(selectedIds, requestCode = 5)
        }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted {}
            .subscribe()

        compositeSubscription.add(subscription)
    }

    /**
     * click language
     */
    fun onClickLanguage(language: Language) {
        // Passes the clicked language's id, narrowed to Int, and request code 6, so the result can
        // be told apart from an add and tied to the entry being replaced.
        val subscription = onNext(useCase.getSelectedLanguageIds()) { selectedIds ->
            view.showLanguageSelector(selectedIds, language.languageId.toInt(), 6)
        }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted {}
            .subscribe()

        compositeSubscription.add(subscription)
    }

    /**
     * click language level button
     */
    fun onClickLanguageLevel(language: Language) {
        val subscription = onNext(useCase.getSelectedLanguageIds()) {
            // The emitted ids are ignored; the level selector opens only after the lookup
            // succeeds.
            view.showLevelSelector(language.languageId, language.learningLevelId)
        }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted {}
            .subscribe()

        compositeSubscription.add(subscription)
    }

    /**
     * click next button
     */
    fun onClickNextButton() {
        // Moves to the next screen without checking or saving the list here.
        view.showSignUp3()
    }

    /**
     * add language
     */
    fun addLanguage(language: Language) {
        val subscription = onNext(useCase.addLanguage(language)) { languages ->
            view.updateLanguageRecyclerView(languages)
            // Any successful add turns swipe-to-delete back on, whatever the resulting size.
            view.enableSwipeToDelete()
        }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted {}
            .subscribe()

        compositeSubscription.add(subscription)
    }

    /**
     * update language
     */
    fun updateLanguage(language: Language, oldLanguageId: Long) {
        // oldLanguageId names the entry that the edited language replaces in the use case's list.
        val subscription = onNext(useCase.updateLanguage(language, oldLanguageId)) { languages ->
            view.updateLanguageRecyclerView(languages)
        }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted {}
            .subscribe()

        compositeSubscription.add(subscription)
    }

    /**
     * delete language
     */
    fun deleteLanguage(language: Language) {
        val subscription = onNext(useCase.deleteLanguage(language)) { languages ->
            view.updateLanguageRecyclerView(languages)
            // Deleting from two entries leaves one, so swiping is turned off and the last language
            // can't be swiped away; with two or more left it stays as it was.
            if (languages.size < 2) view.disableSwipeToDelete()
        }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted {}
            .subscribe()

        compositeSubscription.add(subscription)
    }

    /**
     *  show the editable language description when the config asks for it
     */
    fun setVisibilityOfEditableDescription(signUpDescriptionConfig: Long) {
        // Any value other than HAS_DESCRIPTION leaves the view unchanged; the NO_DESCRIPTION
        // branch deliberately does nothing.
        if (signUpDescriptionConfig == RemoteConfigManager.HAS_DESCRIPTION) {
            view.showLanguageIsEditableDescription()
        } else if (signUpDescriptionConfig == RemoteConfigManager.NO_DESCRIPTION) {
            // no description to show
        }
    }
}
