/*
 * Pairs a Question with one of its Answers in one event payload.
 */
package com.bratetra.alrovio.presentation.eventbus

import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.data.entity.response.Question

class DisagreeEvent(val question: Question, val answer: Answer)
