/*
 * Presenter for the first sign-up step, which keeps the user's list of interested languages. Each
 * action asks SignUp1SetInterestedLanguageUseCase for a stream, passes emitted values to
 * SignUp1View, and shows a common error message on failure. attachView must run before any other
 * method, because the view and the subscription holder are lateinit. Every subscription is added
 * to one CompositeSubscription, and detachView cancels them all together.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp1SetInterestedLanguageUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.signUpV2.SignUp1View
import rx.subscriptions.CompositeSubscription

class SignUp1Presenter(
        val useCase: SignUp1SetInterestedLanguageUseCase
) : Presenter<SignUp1View> {

    companion object {
        private const val TAG = "SignUp1Presenter"
    }

    /**
     * Set only in attachView. Reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: SignUp1View

    private lateinit var compositeSubscription: CompositeSubscription

    override fun attachView(view: SignUp1View) {
        this.view = view
        // A fresh holder is created on each attach, so a view that is attached again after
        // detachView gets a holder that accepts new subscriptions.
        compositeSubscription = CompositeSubscription()
    }

    override fun detachView() {
        // Cancels every stream started since the last attach, so no callback reaches a view that
        // has gone away.
        compositeSubscription.unsubscribe()
    }

    /**
     * Sets the default language.
     */
    fun setInitialLanguage() {
        // Starts with swipe-to-delete off, so the default language cannot be swiped away.
        val subscription = useCase.setDefaultLanguage().onNext({
            view.setDefaultLanguage(it)
            view.disableSwipeToDelete()

        }).onError({
            view.showMessage(R.string.error_common_message)
        }).onCompleted({

        }).subscribe()

        compositeSubscription.add(subscription)
    }

    fun onClickAddLanguageButton() {
        val subscription = useCase.getSelectedLanguageIds().onNext({
            // Opens the selector with the ids already chosen, in mode 1 and with no current
            // language.
            view.showLanguageSelector(it, mode = 1)
        }).onError({
            view.showMessage(R.string.error_common_message)
        }).onCompleted({

        }).subscribe()

        compositeSubscription.add(subscription)
    }

    fun onClickLanguage(language: Language) {
        // Passes the clicked language's id, converted to Int, with mode 2. The selector can then
        // replace that entry, which fits updateLanguage's oldLanguageId.
        val subscription = useCase.getSelectedLanguageIds().onNext({ selected ->
            view.showLanguageSelector(selected, language.languageId.toInt(), 2)
        }).onError({
            view.showMessage(R.string.error_common_message)
        }).onCompleted({

        }).subscribe()
        compositeSubscription.add(subscription)
    }

    fun onClickLanguageLevel(language: Language) {
        val subscription = useCase.getSelectedLanguageIds().onNext({
            view.showLevelSelector(language.languageId, language.learningLevelId)
        }).onError({
            view.showMessage(R.string.error_common_message)
        }).onCompleted({

        }).subscribe()
        compositeSubscription.add(subscription)
    }

    fun onClickNextButton() {
        view.showSignUp2()
    }

    fun addLanguage(language: Language) {
        val subscription = useCase.addLanguage(language).onNext({
            view.updateLanguageRecyclerView(it)
            // After an add, the list has at least one entry beyond the default, so swiping is
            // allowed again.
            view.enableSwipeToDelete()
        }).onError({
            view.showMessage(R.string.error_common_message)
        }).onCompleted({

        }).subscribe()
        compositeSubscription.add(subscription)
    }

    /**
     * oldLanguageId names the entry being replaced by language.
     */
    fun updateLanguage(language: Language, oldLanguageId: Long) {
        val subscription = useCase.updateLanguage(language, oldLanguageId).onNext({
            view.updateLanguageRecyclerView(it)
        }).onError({
            view.showMessage(R.string.error_common_message)
        }).onCompleted({

        }).subscribe()
        compositeSubscription.add(subscription)
    }

    fun deleteLanguage(language: Language) {
        val subscription = useCase.deleteLanguage(language).onNext({
            view.updateLanguageRecyclerView(it)
            // Keeps at least one entry. For example, deleting from a two-item list leaves one
            // item, and swiping is turned off.
            if (it.size < 2) {
                view.disableSwipeToDelete()
            }
        }).onError({
            view.showMessage(R.string.error_common_message)
        }).onCompleted({

        }).subscribe()
        compositeSubscription.add(subscription)
    }

    fun clearAllOfSignUpData() {
        useCase.clearAllData()
    }

    fun setVisibilityOfEditableDescription(signUpDescriptionConfig: Long) {
        // Any value other than the two listed constants falls through and changes nothing.
        when (signUpDescriptionConfig) {
            RemoteConfigManager.HAS_DESCRIPTION -> view.showLanguageIsEditableDescription()
            RemoteConfigManager.NO_DESCRIPTION -> {
                // do nothing
            }
        }
    }

}
