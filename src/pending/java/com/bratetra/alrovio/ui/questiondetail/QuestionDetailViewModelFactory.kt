/*
 * Lets ViewModelProvider build a QuestionDetailViewModel from the two repositories given to the
 * constructor. The requested class is compared by exact equality, so a request for any other
 * class, a subclass included, throws IllegalArgumentException.
 */
package com.bratetra.alrovio.ui.questiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QuestionDetailViewModelFactory(private val questionRepository: QuestionRepository,
                                     private val answerRepository: AnswerRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c == QuestionDetailViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return QuestionDetailViewModel(questionRepository, answerRepository) as T
        throw IllegalArgumentException("unknown class $c")
    }
}
