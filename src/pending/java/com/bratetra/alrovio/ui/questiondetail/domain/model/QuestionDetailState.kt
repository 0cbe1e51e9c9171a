/*
 * Mutable holder with no logic: a nullable previous id, question and profile, plus a list of
 * answer view models that starts empty.
 */
package com.bratetra.alrovio.ui.questiondetail.domain.model

import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.ui.questiondetail.AnswerViewModel

class QuestionDetailState {
  var prevId: Long? = null
  var question: Question? = null
  var profile: ProfileEntity? = null
  var answerViewModels: List<AnswerViewModel> = emptyList()
}
