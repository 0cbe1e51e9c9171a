/*
 * An event carrying a HomeworksResponseEntity, which may be null.
 */
package com.bratetra.alrovio.util.event

import com.bratetra.alrovio.data.entity.HomeworksResponseEntity

class UpdateProblemEvent(val homeworksResponse: HomeworksResponseEntity?)
