/*
 * Event reporting a selected answer by both its id and entity.
 */
package app.events

import com.bratetra.alrovio.data.entity.AnswerEntity

class AnswerSelectedEvent(val answerId: Long, val answer: AnswerEntity)
