package answer

// Implemented by screens that handle the back press themselves; true means it was handled.
interface BackHandler {
    fun handleBackPress(): Boolean
}
