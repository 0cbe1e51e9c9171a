/*
 * Holds one Answer as the only payload of an event.
 */
package com.bratetra.alrovio.presentation.eventbus

import com.bratetra.alrovio.data.entity.response.Answer

class DeleteAnswerEvent(val answer: Answer)
