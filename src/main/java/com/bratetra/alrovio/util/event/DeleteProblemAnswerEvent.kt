/*
 * Event whose only payload is the ProblemEntity handed to subscribers.
 */
package com.bratetra.alrovio.util.event

import com.bratetra.alrovio.data.entity.ProblemEntity

class DeleteProblemAnswerEvent(val problem: ProblemEntity)
