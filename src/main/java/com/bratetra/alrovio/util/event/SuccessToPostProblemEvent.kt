/*
 * An event that pairs a problem id with its HomeworksResponseEntity.
 */
package com.bratetra.alrovio.util.event

import com.bratetra.alrovio.data.entity.HomeworksResponseEntity

class SuccessToPostProblemEvent(
    val problemId: Long,
    val homeworksResponse: HomeworksResponseEntity)
