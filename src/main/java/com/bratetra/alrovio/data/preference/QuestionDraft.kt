/*
 * Serializable draft store mapping each Int key to its list of strings.
 */
package com.bratetra.alrovio.data.preference

import kotlinx.serialization.Serializable

@Serializable
data class QuestionDraft(
    val texts: HashMap<Int, List<String>> = hashMapOf()
)
