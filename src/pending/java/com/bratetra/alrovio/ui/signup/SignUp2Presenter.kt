/*
 * Presenter for the second sign-up screen, which turns the user's language actions into use-case
 * calls and sends the results to SignUp2View. Each action subscribes to a use-case stream and
 * passes the emitted language list or selected IDs to the view. Any error shows the same common
 * error message. All subscriptions are collected in one CompositeSubscription, so attachView must
 * run before any other method and detachView cancels everything still pending.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.util.extension.onNext
import rx.subscriptions.CompositeSubscription
import java.util.Locale

class SignUp2Presenter(private val useCase: SignUp2SetNativeLanguageUseCase) : Presenter<SignUp2View> {
    /**
     * Both lateinit fields are set only in attachView, so calling any action method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: SignUp2View
    private lateinit var compositeSubscription: CompositeSubscription

    override fun attachView(view: SignUp2View) {
        this.view = view
        // A new composite is created on every attach because an unsubscribed CompositeSubscription
        // in RxJava 1 unsubscribes anything added to it straight away.
        compositeSubscription = CompositeSubscription()
    }

    override fun detachView() {
        compositeSubscription.unsubscribe()
    }

    /**
     * Android のデフォルトの言語設定をもとに利用言語を初期化します。
     */
    fun setInitialLanguage(locale: Locale) {
        // Swipe-to-delete is turned off once the defaults from the locale are shown; only
        // addLanguage turns it back on.
        val s = useCase.setDefaultLanguage(locale)
            .onNext { languages ->
                view.setDefaultLanguage(languages)
                view.disableSwipeToDelete()
            }
            .onError {
                view.showMessage(R.string.error_common_message)
            }
            .onCompleted {
            }
            .subscribe()
        compositeSubscription.add(s)
    }

    /**
     * 利用言語追加ボタン押下後、言語選択画面の表示に必要な言語 ID 一覧を取得します。
     * * 取得成功時は [view](SignUp2View) の showLanguageSelector() メソッドで言語選択画面を表示します
     * * 取得失敗時はエラーメッセージを表示します。
     */
    fun onClickAddLanguageButton() {
        // Passes the already selected IDs with mode 5 and no current language, unlike
        // onClickLanguage.
        val s = useCase.getSelectedLanguageIds()
            .onNext { selectedLanguageIds ->
                view.showLanguageSelector(selectedLanguageIds, mode = 5)
            }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted { }
            .subscribe()
        compositeSubscription.add(s)
    }

    fun onClickLanguage(language: Language) {
        // The language ID is a Long and is narrowed with toInt before it goes to the selector with
        // mode 6.
        val s = useCase.getSelectedLanguageIds()
            .onNext { selectedLanguageIds ->
                view.showLanguageSelector(selectedLanguageIds, language.languageId.toInt(), 6)
            }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted { }
            .subscribe()
        compositeSubscription.add(s)
    }

    fun onClickLanguageLevel(language: Language) {
        // The selected IDs are not passed on; the level selector gets only this language's ID and
        // learning level.
        val s = useCase.getSelectedLanguageIds()
            .onNext { selectedLanguageIds ->
                view.showLevelSelector(language.languageId, language.learningLevelId)
            }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted { }
            .subscribe()
        compositeSubscription.add(s)
    }

    /**
     * 利用言語情報の変更を完了したので SignUp3画面に遷移します。
     */
    fun onClickNextButton() {
        // Navigates straight away, without calling the use case or adding a subscription.
        view.showSignUp3()
    }

    /**
     * 選択された利用言語を追加して swipable view をアップデートします。
     * 成功時は [view](SignUp2View) の updateLanguageRecyclerView() メソッドで swipeableview をアップデートし、Swipe To Delete機能を有効にします
     * 失敗時はエラーメッセージを表示します。
     *
     * @param language 選択された利用言語を格納した Dto
     */
    fun addLanguage(language: Language) {
        val s = useCase.addLanguage(language)
            .onNext { languages ->
                view.updateLanguageRecyclerView(languages)
                // Enabled after every successful add, because the list then holds at least one
                // more entry than before.
                view.enableSwipeToDelete()
            }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted { }
            .subscribe()
        compositeSubscription.add(s)
    }

    /**
     * 選択された語学学習言語の情報を反映します。
     * 成功時は [view](SignUp2View) の updateLanguageRecyclerView() メソッドで swipeableview をアップデートします
     * 失敗時はエラーメッセージを表示します。
     *
     * @param language 選択された利用言語を格納した Dto
     * @param oldLanguageId 利用言語の変更前に保持していた languageId
     */
    fun updateLanguage(language: Language, oldLanguageId: Long) {
        val s = useCase.updateLanguage(language, oldLanguageId)
            .onNext { languages ->
                view.updateLanguageRecyclerView(languages)
            }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted { }
            .subscribe()
        compositeSubscription.add(s)
    }

    /**
     * 対象の利用言語を削除します。
     * また、利用する言語が1つ以下になったらSwipe To Delete機能を無効にします。
     * 成功時は [view](SignUp2View) の updateLanguageRecyclerView() メソッドで swipeableview をアップデートします
     * 失敗時はエラーメッセージを表示します。
     *
     * @param language 削除する利用言語
     */
    fun deleteLanguage(language: Language) {
        val s = useCase.deleteLanguage(language)
            .onNext { languages ->
                view.updateLanguageRecyclerView(languages)
                // For example, deleting one of two languages leaves a size of 1, so
                // swipe-to-delete is turned off and the last language cannot be swiped away.
                if (languages.size < 2) {
                    view.disableSwipeToDelete()
                }
            }
            .onError { view.showMessage(R.string.error_common_message) }
            .onCompleted { }
            .subscribe()
        compositeSubscription.add(s)
    }

    /**
     * 利用言語の情報を編集するのに必要な Description の表示・非表示を取り扱います。
     *
     * @param signUpDescriptionConfig Description の表示設定値
     */

    fun setVisibilityOfEditableDescription(signUpDescriptionConfig: Long) {
        // The description is shown only on an exact match with HAS_DESCRIPTION; any other value
        // leaves the view as it is.
        if (signUpDescriptionConfig == RemoteConfigManager.HAS_DESCRIPTION) {
            view.showLanguageIsEditableDescription()
        } else {
            RemoteConfigManager.NO_DESCRIPTION
        }
    }
}
