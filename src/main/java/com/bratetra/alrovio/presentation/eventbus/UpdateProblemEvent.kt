/*
 * Carries a HomeworksResponse, which may be null, as event payload.
 */
package com.bratetra.alrovio.presentation.eventbus

import com.bratetra.alrovio.data.entity.response.HomeworksResponse

class UpdateProblemEvent(val homeworksResponse: HomeworksResponse?)
