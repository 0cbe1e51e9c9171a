/*
 * Carries a problem ID together with a HomeworksResponse as event payload.
 */
package com.bratetra.alrovio.presentation.eventbus

import com.bratetra.alrovio.data.entity.response.HomeworksResponse

class SuccessToPostProblemEvent(val problemId: Long, val homeworksResponse: HomeworksResponse)
