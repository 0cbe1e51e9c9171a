/*
 * Builds comma-joined text closed by braces, passing parts through F(), and checks whether a
 * string equals an expected one exactly or as the whole content of one outer pair of parentheses.
 */
package app.campaign2

fun joinWithBraces(collection: Collection<String>): String {
    // An empty collection skips F() and returns just " }".
    return if (collection.isNotEmpty()) {
        "${collection.joinToString(",\n", "\n", "\n").F()}},"
    } else {
        " }"
    }
}

fun Collection<String>.joinWithCloseBrace(): String {
    return "${this.joinToString(",").F()}${" }".F()}"
}

fun Collection<String>.joinWithCloseBraceComma(): String {
    return "${this.joinToString(",").F()}${"},".F()}"
}

fun matchesWrapped(current: String, expect: String?): Boolean {
    if (current == expect) {
        return true
    }

    if (current.isEmpty()) {
        return false
    }
    var bracketIndent: Int = 0
    current.forEachIndexed { index, c ->
        if (index == 0 && c != '(') {
            return false
        }

        if (c == '(') {
            bracketIndent += 1
        } else if (c == ')') {
            bracketIndent -= 1
            // Depth returning to zero before the last character means more than one top-level
            // group, so "(a)(b)" fails at index 2.
            if (bracketIndent == 0 && index != current.length - 1) {
                return false
            }
        }
    }
    var wrapped = false
    if (bracketIndent == 0) {
        wrapped = current.substring(1, current.length - 1).trim() == expect
    }
    return wrapped
}
