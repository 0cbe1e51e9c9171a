/*
 * Immutable value for one language level: an id plus resource ids, where the description and icon
 * ids may be null.
 */
package app.language

data class LanguageLevel(
  val id: Int,
  val levelResId: Int,
  val levelDescriptionResId: Int?,
  val stepIconResId: Int?
)
