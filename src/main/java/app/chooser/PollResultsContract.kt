package app.chooser

/**
 * The poll results screen's presenter: it is given its view and use case, then fetches the voters
 * of each keyword and expands the header of the selected one.
 */
interface PollResultsContract {
    fun attachView(view: PollResultsView, useCase: Tag)

    fun fetchChooserList(selected: String)
}
