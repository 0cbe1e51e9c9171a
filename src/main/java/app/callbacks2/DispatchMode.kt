package app.callbacks2

/**
 * Whether the question option screen finishes a new question (POST) or an edit of a posted one
 * (EDIT); it travels as the "question_mode" extra and argument, and picks the params class that
 * "question_param" is read into.
 */
enum class DispatchMode {
    POST,
    EDIT,
}
