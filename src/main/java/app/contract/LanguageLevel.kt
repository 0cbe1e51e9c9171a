/*
 * Value holder pairing a level id with three ints; the last two may be null.
 */
package app.contract

data class LanguageLevel(val id: Int, val levelResId: Int, val levelDescriptionResId: Int?, val stepIconResId: Int?)
