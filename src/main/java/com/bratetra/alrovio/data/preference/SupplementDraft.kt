/*
 * Serializable map from integer keys to draft strings, empty by default.
 */
package com.bratetra.alrovio.data.preference

import kotlinx.serialization.Serializable

@Serializable
data class SupplementDraft(val supplements: HashMap<Int, String> = hashMapOf())
