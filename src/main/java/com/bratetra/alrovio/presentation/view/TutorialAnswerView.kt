/*
 * Extends View with one method that implementers must provide, receiving a Question.
 */
package com.bratetra.alrovio.presentation.view

import com.bratetra.alrovio.data.entity.response.Question

interface TutorialAnswerView : View {
    fun toQuestionDetailFragment(question: Question)
}
