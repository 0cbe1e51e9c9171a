/*
 * Gets a QuestionDetailViewModel for the given activity through ViewModelProvider, which returns
 * the instance already stored for that activity and uses the factory only when none exists yet.
 */
package com.bratetra.alrovio.ui.questiondetail

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class QuestionDetailModule(val view: AppCompatActivity) {

    fun provideQuestionDetailViewModel(questionRepository: QuestionRepository, answerRepository: AnswerRepository): QuestionDetailViewModel =
            ViewModelProvider(view, QuestionDetailViewModelFactory(questionRepository, answerRepository))
                    .get(QuestionDetailViewModel::class.java)
}
