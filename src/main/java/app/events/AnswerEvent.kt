/*
 * Event carrying a single answer entity to its receivers.
 */
package app.events

import com.bratetra.alrovio.data.entity.AnswerEntity

class AnswerEvent(val answer: AnswerEntity)
