package app.suggestion

/**
 * Told which row of a suggestion list was tapped: its adapter position and the suggestion shown
 * there.
 */
interface OnSuggestionClickListener {
    fun onSuggestionClick(position: Int, suggestion: String)
}
