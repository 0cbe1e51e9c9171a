/*
 * Wraps one QuestionEntity as the only case of this closed result type.
 */
package com.bratetra.alrovio.ui.missionvotelist.data

import com.bratetra.alrovio.data.entity.QuestionEntity

sealed class MissionQuestionsResult{

	data class Question(val question: QuestionEntity):MissionQuestionsResult()

}
