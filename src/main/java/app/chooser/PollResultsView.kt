package app.chooser

/**
 * The poll results screen as its presenter sees it: it draws the four keyword sections from the
 * state and swaps the progress for the list.
 */
interface PollResultsView {
    fun renderResults(viewModel: PollResultsViewState)

    fun showList()
}
