/*
 * Holds suggestion lists keyed by name, starting with one empty bookmark list.
 */
package com.bratetra.alrovio.data.preference

data class SuggestionEntity(
    var suggestionMap: HashMap<String, MutableList<String>> = hashMapOf(BOOKMARK to mutableListOf())
) {
    companion object {
        val BOOKMARK = "bookmark"
    }
}
