/*
 * Declares the callback that opens question detail for a given question.
 */
package com.bratetra.alrovio.ui.tutorial.answer

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.presentation.view.View

interface TutorialAnswerView : View {
    fun toQuestionDetailFragment(question: Question)
}
