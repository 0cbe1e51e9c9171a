package app.tutorial

/**
 * What TutorialViewModel's tutorial check leads to once sign-up is finished: open the tutorial,
 * go on to its question step, or nothing more because it is finished.
 */
enum class DialogEvent {
    NAVIGATE_TO_TUTORIAL,
    QUESTION,
    FINISHED
}
