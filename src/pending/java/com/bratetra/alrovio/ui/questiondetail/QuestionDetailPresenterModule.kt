/*
 * Dagger module that builds the question-detail presenter from the interactor, a MentionHelper and
 * the ad rules manager.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.util.ad.QuestionDetailAdRulesManager

import dagger.Module
import dagger.Provides

/**
 * A module to wrap the Presenter state and expose it to the view.
 */
@Module
class QuestionDetailPresenterModule {
    @Provides
    fun providesMentionHelper(): MentionHelper {
        return MentionHelper()
    }

    /**
     * Unscoped, so each injection builds a new presenter; the interactor and ad manager must come
     * from other modules.
     */
    @Provides
    fun provideQuestionDetailPresenterImpl(
            interactor: QuestionDetailInteractor, mentionHelper: MentionHelper,
            questionDetailAdRulesManager: QuestionDetailAdRulesManager): QuestionDetailPresenter {
        return QuestionDetailPresenterImpl(interactor, mentionHelper, questionDetailAdRulesManager)
    }
}
