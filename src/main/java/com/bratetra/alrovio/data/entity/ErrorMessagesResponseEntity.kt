/*
 * Wraps a list of error strings; joinMessage joins them with a newline by default, or returns null
 * when the list is empty.
 */
package com.bratetra.alrovio.data.entity

data class ErrorMessagesResponseEntity(
    val errors: List<String> = emptyList()
) {
    fun joinMessage(separator: String = "\n"): String? {
        if (errors.isEmpty()) {
            return null
        }

        return errors.joinToString(separator = separator)
    }
}
