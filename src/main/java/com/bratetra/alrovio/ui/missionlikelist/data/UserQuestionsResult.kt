/*
 * Wraps a question entity as a subtype of the sealed result type.
 */
package com.bratetra.alrovio.ui.missionlikelist.data

import com.bratetra.alrovio.data.entity.QuestionEntity

sealed class UserQuestionsResult {
    data class Question(val question: QuestionEntity) : UserQuestionsResult()
}
