package app.tutorial2

/**
 * The host of the tutorial pages: the last page (Tutorial8Fragment) calls it to end the tutorial.
 */
interface TutorialListener {
    fun finishTutorial()
}
