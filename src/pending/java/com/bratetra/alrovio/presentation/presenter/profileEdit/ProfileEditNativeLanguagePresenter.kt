/*
 * Links the native-language edit view to its use case. It loads the language list, opens language
 * or level selectors tagged with request codes, and applies add, delete and update results. Each
 * change goes through the use case, and the reloaded list is then pushed back to the view.
 * attachView must come first because view is lateinit, and detachView unsubscribes the shared
 * composite subscription.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditNativeLanguageUseCase
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditNativeLanguageView
import rx.subscriptions.CompositeSubscription

class ProfileEditNativeLanguagePresenter(val useCase: ProfileEditNativeLanguageUseCase,
                                         val compositeSubscription: CompositeSubscription): Presenter<ProfileEditNativeLanguageView> {

    private lateinit var view: ProfileEditNativeLanguageView

    /**
     * Request codes handed to the view's selectors so each kind of pick can be told apart; all six
     * values differ from one another.
     */
    companion object{
        @JvmStatic val REQUEST_ADD_NATIVE_LANGUAGE = 5005
        @JvmStatic val REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL = 1003
        @JvmStatic val REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE = 3003
        @JvmStatic val REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL = 9009
        @JvmStatic val REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE = 1001
        @JvmStatic val REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL = 7007
    }

    override fun attachView(view: ProfileEditNativeLanguageView) {
        this.view = view
    }

    override fun detachView() {
        compositeSubscription.unsubscribe()
    }

    fun setNativeLanguage() {
        val nativeLanguages = useCase.getNativeLanguages()
        view.setNativeLanguage(nativeLanguages)
    }

    fun clickNativeLanguage(language: ProfileEditRepositoryImpl.Companion.LanguageParam) {
        // A null id picks the "added" request code and any other id picks the "existed" one; in
        // both cases the current languageId is narrowed from Long to Int.
        when(language.id) {
            null -> {
                view.showLanguageSelector(useCase.getUserSelectedNativeLanguageIds(),
                        language.languageId.toInt(),
                        REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE)
        }
            else -> {
                view.showLanguageSelector(useCase.getUserSelectedNativeLanguageIds(),
                        language.languageId.toInt(),
                        REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE)
            }
        }
    }

    fun clickNativeLanguageLevel(language: ProfileEditRepositoryImpl.Companion.LanguageParam) {
        // Same null-id split as clickNativeLanguage, but the whole LanguageParam goes to the level
        // selector instead of just its language id.
        when(language.id) {
            null -> {
                view.showLanguageLevelSelector(language, REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL)
            }
            else -> {
                view.showLanguageLevelSelector(language, REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL)

            }
        }
    }

    fun clickAddNativeLanguage() {
        FirebaseEvent.sendEvent("click_add_native_language")
        // Passes null where the other selector calls pass a current language id, together with the
        // add request code.
        view.showLanguageSelector(useCase.getUserSelectedNativeLanguageIds(),
                null, REQUEST_ADD_NATIVE_LANGUAGE)
    }

    fun addNativeLanguage(languageId: Long?, level: Long?) {
        when {
            // If either value is missing, a generic error message is shown and the use case is
            // left untouched.
            languageId == null || level == null -> {
                view.showMessage(R.string.error_common_message)
            }
            else -> {
                useCase.addNativeLanguage(languageId, level)
                val nativeLanguages = useCase.getNativeLanguages()
                view.updateNativeLanguage(nativeLanguages)
            }
        }
    }

    fun deleteNativeLanguage(id: Long?, languageId: Long) {
        useCase.deleteNativeLanguage(id, languageId)
        view.updateNativeLanguage(useCase.getNativeLanguages())
    }

    fun updateNativeLanguage(newLanguageId: Long, oldLanguageId: Long) {
        // Finds the first stored entry whose languageId equals oldLanguageId, updates it using
        // that entry's id, and returns. For example, old 3 found with id 12 gives
        // updateNativeLanguage(12, new, 3).
        for (param in useCase.getNativeLanguages()) {
            if(param.languageId == oldLanguageId) {
                useCase.updateNativeLanguage(param.id, newLanguageId, oldLanguageId)
                view.updateNativeLanguage(useCase.getNativeLanguages())
                return
            }
        }
        // When no entry matches, the update is still sent, with a null id.
        useCase.updateNativeLanguage(null, newLanguageId, oldLanguageId)
        view.updateNativeLanguage(useCase.getNativeLanguages())
    }

    fun updateNativeLanguageLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long) {
        // Level changes are forwarded exactly as given, then the list is reloaded for the view.
        useCase.updateNativeLanguageLevel(id, languageId, newLevelId, oldLevelId)
        view.updateNativeLanguage(useCase.getNativeLanguages())
    }
}
