/*
 * Serializable holder for a map of answer text keyed by Long.
 */
package com.bratetra.alrovio.data.preference

import kotlinx.serialization.Serializable

@Serializable data class AnswerDraft(val answers: HashMap<Long, String> = hashMapOf())
