/*
 * Stores per-type recent query lists as one Gson-encoded SuggestionEntity in a single string
 * preference. Reads decode it through getSuggestionObj, and writes re-encode the whole entity, so
 * every type is rewritten together.
 */
package com.bratetra.alrovio.data.preference

import app.util.AbstractAppHelper
import com.chibatching.kotpref.KotprefModel

object SuggestionPref : KotprefModel() {
  private var suggestion by stringPref()
  val MAX_SUGGESTIONS = 10

  @Deprecated("for migration from realm")
  val obj: SuggestionEntity
    get() = getSuggestionObj()

  fun addSuggestion(query: String, type: String = SuggestionEntity.BOOKMARK) {
    // Above MAX_SUGGESTIONS, only the newest nine survive: 11 stored gives subList(2, 11), and the
    // append below brings the list back to 10.
    val suggestions = removeSuggestionIfNeeded(getSuggestions(type).toMutableList())
    suggestions.toList().forEachIndexed { idx, value ->
      if (value == query) {
        suggestions.removeAt(idx)
      }
    }
    // Appending last moves a repeated query to the newest position.
    suggestions.add(query)
    val obj = getSuggestionObj().apply { suggestionMap[type] = suggestions }
    suggestion = AbstractAppHelper.gson2.toJson(obj)
  }

  fun getSuggestions(type: String = SuggestionEntity.BOOKMARK): List<String> =
    getSuggestionObj().suggestionMap[type] ?: emptyList()

  fun reset(type: String) {
    val obj = getSuggestionObj()
    obj.suggestionMap[type] = arrayListOf()
    suggestion = AbstractAppHelper.gson2.toJson(obj)
  }

  fun reset() {
    // An empty string makes getSuggestionObj start fresh for every type.
    suggestion = ""
  }

  /**
   * Empty, unparsable or null JSON falls back to a new empty entity.
   */
  private fun getSuggestionObj() = if (suggestion.isEmpty()) {
    SuggestionEntity()
  } else {
    runCatching { AbstractAppHelper.gson2.fromJson(suggestion, SuggestionEntity::class.java)!! }.getOrElse { SuggestionEntity() }
  }

  @Deprecated("for migration from realm")
  fun putObj(obj: SuggestionEntity) {
    suggestion = AbstractAppHelper.gson2.toJson(obj)
  }

  private fun removeSuggestionIfNeeded(suggestions: MutableList<String>) = if (suggestions.size > MAX_SUGGESTIONS) {
    suggestions.subList(suggestions.size - MAX_SUGGESTIONS + 1, suggestions.size)
  } else {
    suggestions
  }
}
