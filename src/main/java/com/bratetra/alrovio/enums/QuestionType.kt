/*
 * Maps each question kind to a numeric id and a string code, and resolves either one back to its
 * constant, with ERROR standing in for any null or unmatched input.
 */
package com.bratetra.alrovio.enums

enum class QuestionType(val id: Long, val code: String) {
    WHAT(0L, "WhatsayQuestion"),
    WHICH(1L, "ChoiceQuestion"),
    EXAMPLE(2L, "ExampleQuestion"),
    MEAN(3L, "MeaningQuestion"),
    HOW(4L, "DifferenceQuestion"),
    FREE(5L, "FreeQuestion"),
    COUNTRY(6L, "CountryQuestion"),
    ERROR(7L, "Error"),
    // The pronunciation templates came later; after ERROR, so the older constants keep their ordinals.
    MY_PRONOUNCE(11L, "MyPronounceQuestion"),
    YOU_PRONOUNCE(12L, "YouPronounceQuestion");

    companion object {
        /**
         * Scans the constants in declaration order for a matching id, so from(8L) returns ERROR
         * because no constant has id 8.
         */
        fun from(id: Long?): QuestionType {
            return when (id) {
                null -> {
                    ERROR
                }
                else -> {
                    val values = QuestionType.values()
                    for (value in values) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    ERROR
                }
            }
        }

        /**
         * Matches the code exactly and case-sensitively, and from("Error") returns the same ERROR
         * as a miss does.
         */
        fun from(code: String?): QuestionType {
            return when (code) {
                null -> {
                    ERROR
                }
                else -> {
                    val values = QuestionType.values()
                    for (value in values) {
                        if (value.code == code) {
                            return value
                        }
                    }
                    ERROR
                }
            }
        }
    }
}
