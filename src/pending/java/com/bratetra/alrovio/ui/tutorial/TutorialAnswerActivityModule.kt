/*
 * Dagger module that supplies the QuestionDetailViewModel scoped to the given
 * TutorialAnswerActivity, using the default factory because null is passed.
 */
package com.bratetra.alrovio.ui.tutorial

import androidx.lifecycle.ViewModelProviders
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailViewModel
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import dagger.Module
import dagger.Provides

@Module
class TutorialAnswerActivityModule(val view: TutorialAnswerActivity) {

    @Provides
    fun provideQuestionDetailViewModel(): QuestionDetailViewModel = ViewModelProviders.of(view, null).get(QuestionDetailViewModel::class.java)
}
