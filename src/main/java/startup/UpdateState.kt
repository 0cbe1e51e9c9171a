package startup

/**
 * Where the launcher goes once the start checks are done: the home screen, or the tutorial for a
 * user who has not finished it.
 */
enum class UpdateState {
    CheckURLUpdate,
    NeedTutorial,
}
