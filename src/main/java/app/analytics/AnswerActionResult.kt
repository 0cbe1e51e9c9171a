package app.analytics

/**
 * What the required-coin dialog's submit button does, fixed from the balance when the dialog
 * opens: post the question with coins, or buy coins first. value is the name the subscription
 * logs carry.
 */
enum class AnswerActionResult(val value: String) {
    POST_QUESTION("post_question"),
    COIN_CHARGE("coin_charge"),
}
