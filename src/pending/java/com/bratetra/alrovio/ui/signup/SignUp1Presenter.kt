/*
 * Runs the first sign-up step, where the user builds a list of languages. Each user action calls
 * the use case and subscribes to its observable, pushing the emitted result to the view or showing
 * a common error message. Every subscription goes into a CompositeSubscription that attachView
 * creates and detachView unsubscribes, so attachView must run before any other method.
 * Swipe-to-delete is turned off after the default language is shown, on after an add, and off
 * again when a delete leaves fewer than two entries.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.util.extension.onNext
import rx.subscriptions.CompositeSubscription

/**
 * The use case holds the language data; the presenter keeps no list of its own and redraws from
 * whatever list each call emits.
 */
class SignUp1Presenter (val useCase: SignUp1SetInterestedLanguageUseCase):
        Presenter<SignUp1View> {

    companion object {
        private const val TAG = "SignUp1Presenter"
    }

    private lateinit var view: SignUp1View
    /**
     * Created anew on each attach, because an unsubscribed CompositeSubscription unsubscribes
     * anything added to it later straight away.
     */
    private lateinit var compositeSubscription: CompositeSubscription

    override fun attachView(view: SignUp1View) {
        this.view = view
        this.compositeSubscription = CompositeSubscription()
    }

    override fun detachView() {
        this.compositeSubscription.unsubscribe()
    }

    /**
     * Once the default language is shown, swipe-to-delete is disabled.
     */
    fun setInitialLanguage() {
        val subscription = useCase.setDefaultLanguage()
                .onNext {
                    this.view.setDefaultLanguage(it)
                    this.view.disableSwipeToDelete()
                }
                .onError {
                    this.view.showMessage(R.string.error_common_message)
                }
                .onCompleted {
                }.subscribe()

        this.compositeSubscription.add(subscription)
    }

    /**
     * The already selected ids are fetched first so the selector can receive them; this path
     * passes action 1.
     */
    fun onClickAddLanguageButton() {
        val subscription = useCase.getSelectedLanguageIds()
                .onNext {
                    // The language id is left at its default; only the action is given
                    this.view.showLanguageSelector(it, actionId = 1)
                }
                .onError {
                    this.view.showMessage(R.string.error_common_message)
                }
                .onCompleted {
                }
                .subscribe()

        this.compositeSubscription.add(subscription)
    }

    fun onClickLanguage(language: Language) {
        val subscription = useCase.getSelectedLanguageIds()
                .onNext {
                    // Unlike the add path, this passes action 2 together with the tapped
                    // language's id converted to Int.
                    val action = 2
                    this.view.showLanguageSelector(it, language.languageId.toInt(), action)
                }
                .onError {
                    this.view.showMessage(R.string.error_common_message)
                }
                .onCompleted {
                }
                .subscribe()

        this.compositeSubscription.add(subscription)
    }

    /**
     * The level selector opens with the tapped language's own id and current learning level once
     * the use case emits.
     */
    fun onClickLanguageLevel(language: Language) {
        val subscription = useCase.getSelectedLanguageIds()
                .onNext {
                    this.view.showLevelSelector(language.languageId, language.learningLevelId)
                }
                .onError {
                    this.view.showMessage(R.string.error_common_message)
                }
                .onCompleted {
                }
                .subscribe()

        this.compositeSubscription.add(subscription)
    }

    fun onClickNextButton() {
        view.showSignUp2()
    }

    /**
     * After an add, the list is redrawn from the emitted list and swipe-to-delete is enabled
     * whatever the list size.
     */
    fun addLanguage(language: Language) {
        val subscription = useCase.addLanguage(language)
                .onNext {
                    this.view.updateLanguageRecyclerView(it)
                    this.view.enableSwipeToDelete()
                }
                .onError {
                    this.view.showMessage(R.string.error_common_message)
                }
                .onCompleted {
                }.subscribe()

        this.compositeSubscription.add(subscription)
    }

    /**
     * The previous id is passed with the edited language; only the list is redrawn and
     * swipe-to-delete keeps its current state.
     */
    fun updateLanguage(language: Language, oldLanguageId: Long) {
        val subscription = useCase.updateLanguage(language, oldLanguageId)
                .onNext {
                    this.view.updateLanguageRecyclerView(it)
                }
                .onError {
                    this.view.showMessage(R.string.error_common_message)
                }
                .onCompleted {
                }.subscribe()

        this.compositeSubscription.add(subscription)
    }

    fun deleteLanguage(language: Language) {
        val subscription = useCase.deleteLanguage(language)
                .onNext {
                    this.view.updateLanguageRecyclerView(it)

                    // For example, deleting one of two languages emits a one-item list, so swiping
                    // is turned off; with two or more left it stays as it was.
                    if (it.size < 2) {
                        this.view.disableSwipeToDelete()
                    }
                }
                .onError {
                    this.view.showMessage(R.string.error_common_message)
                }
                .onCompleted {
                }.subscribe()

        this.compositeSubscription.add(subscription)
    }

    /**
     * Called directly, with nothing subscribed or added to the subscription container.
     */
    fun clearAllOfSignUpData() {
        useCase.clearAllData()
    }

    /**
     * Only HAS_DESCRIPTION changes the view; NO_DESCRIPTION and any other value leave it
     * untouched.
     */
    fun setVisibilityOfEditableDescription(signUpDescriptionConfig: Long) {
        if (signUpDescriptionConfig == RemoteConfigManager.HAS_DESCRIPTION) {
            view.showLanguageIsEditableDescription()
        } else if (signUpDescriptionConfig == RemoteConfigManager.NO_DESCRIPTION) {
        }
    }
}
