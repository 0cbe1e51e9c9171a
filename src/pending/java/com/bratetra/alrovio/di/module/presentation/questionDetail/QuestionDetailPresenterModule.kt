/*
 * Dagger module that supplies a new MentionHelper and exposes QuestionDetailPresenterImpl under
 * the QuestionDetailPresenter interface, passing it that helper and a QuestionDetailInteractor
 * that another module must bind.
 */
package com.bratetra.alrovio.di.module.presentation.questionDetail

import dagger.Module
import dagger.Provides
import com.bratetra.alrovio.domain.interactor.questionDetail.QuestionDetailInteractor
import com.bratetra.alrovio.presentation.presenter.questionDetail.QuestionDetailPresenter
import com.bratetra.alrovio.presentation.presenter.questionDetail.QuestionDetailPresenterImpl
import com.bratetra.alrovio.ui.QuestionDetail.MentionHelper

@Module
class QuestionDetailPresenterModule() {
    @Provides
    fun providesMentionHelper() = MentionHelper()

    @Provides
    fun provideQuestionDetailPresenterImpl(interactor: QuestionDetailInteractor, mentionHelper: MentionHelper): QuestionDetailPresenter {
        return QuestionDetailPresenterImpl(interactor, mentionHelper)
    }
}
