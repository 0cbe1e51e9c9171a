package results

/**
 * The keyword an answerer chose for a question, by the code the API sends; the ordinals 0 to 3
 * follow the choice order (natural to not understandable), and ERROR stands for an unknown code.
 */
enum class ResultCode(val code: String?) {
    NATURAL("natural"),
    A_LITTLE_UNNATURAL("a_little_unnatural"),
    UNNATURAL("unnatural"),
    NOT_UNDERSTAND("not_understand"),
    ERROR(null)
}
