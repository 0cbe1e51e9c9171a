/*
 * Carries one Problem as the sole, read-only payload of an event.
 */
package com.bratetra.alrovio.presentation.eventbus

import com.bratetra.alrovio.data.entity.response.Problem

class DeleteProblemAnswerEvent(val problem: Problem)
