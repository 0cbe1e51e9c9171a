/*
 * Connects the study-language editing screen to its use case: click handlers only open a selector
 * on the view and tag it with a request code, while the add, delete and update methods change data
 * through the use case and then re-read the full study-language list and push it back to the view.
 * Whether a LanguageParam has an id decides which of the paired request codes is used. attachView
 * must run before any other method, because every other method except detachView goes through the
 * view.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditIxbeVoUseCase
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditIxbeVoView
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ProfileEditIxbeVoPresenter @Inject constructor(
        val useCase: ProfileEditIxbeVoUseCase,
        val compositeSubscription: CompositeSubscription) : Presenter<ProfileEditIxbeVoView> {

    /**
     * Request codes let the caller tell the selector results apart; the six values evaluate to
     * 1004, 1002, 6006, 4004, 2002 and 8008, so all of them are distinct.
     */
    companion object {
        @JvmStatic val REQUEST_SELECT_STUDY_LANGUAGE_LEVEL = 1003 + 1
        @JvmStatic val REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL = 1001 + 1

        @JvmStatic val REQUEST_ADD_STUDY_LANGUAGE = 6005 + 1
        @JvmStatic val REQUEST_CHANGE_ADDED_STUDY_LANGUAGE = 4003 + 1
        @JvmStatic val REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE = 2001 + 1
        @JvmStatic val REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL = 8007 + 1

    }
    /**
     * Being lateinit, reading this before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: ProfileEditIxbeVoView

    override fun attachView(view: ProfileEditIxbeVoView) {
        this.view = view
    }
    override fun detachView() {
        compositeSubscription.unsubscribe()
    }

    fun setStudyLanguages() {
        view.setIxbeVo(useCase.getStudyLanguages())
    }

    /**
     * A null id picks REQUEST_CHANGE_ADDED_STUDY_LANGUAGE, and a non-null id picks
     * REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE; the entry's current languageId is passed along with
     * the already selected ids.
     */
    fun clickIxbeVo(language: LanguageParam) {
        if (language.id == null) {
            view.showLanguageSelector(useCase.getUserSelectedIxbeVoIds(), language.languageId.toInt(), REQUEST_CHANGE_ADDED_STUDY_LANGUAGE)
        } else {
            view.showLanguageSelector(useCase.getUserSelectedIxbeVoIds(), language.languageId.toInt(), REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE)
        }
    }

    /**
     * Same id rule as clickIxbeVo, with the branches written in the opposite order: a non-null id
     * gives the EXISTED level code.
     */
    fun clickIxbeVoLevel(language: LanguageParam) {
        if (language.id != null) {
            view.showLanguageLevelSelector(language, REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL)
        } else {
            view.showLanguageLevelSelector(language, REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL)
        }
    }

    fun clickAddIxbeVo() {
        FirebaseEvent.sendEvent("click_add_study_language")
        // Passing null instead of a current languageId means nothing is marked as the entry being
        // changed.
        view.showLanguageSelector(useCase.getUserSelectedIxbeVoIds(), null, REQUEST_ADD_STUDY_LANGUAGE)
    }

    /**
     * Both values must be non-null; otherwise nothing is added and only the generic error message
     * is shown.
     */
    fun addIxbeVo(languageId: Long?, level: Long?) {
        if (languageId != null && level != null) {
            useCase.addIxbeVo(languageId, level)
            val studyLanguages = useCase.getStudyLanguages()
            view.updateIxbeVo(studyLanguages)
        } else {
            view.showMessage(R.string.error_common_message)
        }
    }

    /**
     * The id may be null and is forwarded unchanged, with languageId passed alongside it.
     */
    fun deleteIxbeVo(id: Long?, languageId: Long) {
        useCase.deleteIxbeVo(id, languageId)
        view.updateIxbeVo(useCase.getStudyLanguages())
    }

    fun updateIxbeVo(newLanguageId: Long, oldLanguageId : Long) {
        // Only the first entry whose languageId matches is updated, and return skips the fallback.
        // For example, with languageIds [3, 5] and oldLanguageId 5, the second entry's id is used.
        useCase.getStudyLanguages().forEach {
            if(it.languageId == oldLanguageId){
                useCase.updateIxbeVo(it.id, newLanguageId, oldLanguageId)
                view.updateIxbeVo(useCase.getStudyLanguages())
                return
            }
        }
        // No matching study language: update without an existing id
        useCase.updateIxbeVo(null, newLanguageId, oldLanguageId)
        view.updateIxbeVo(useCase.getStudyLanguages())

    }

    /**
     * No lookup is done here, so the caller supplies the id, which may be null.
     */
    fun updateIxbeVoLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId : Long){
        useCase.updateIxbeVoLevel(id, languageId, newLevelId, oldLevelId)
        view.updateIxbeVo(useCase.getStudyLanguages())
    }

}
