package app.unfolded.feed

/**
 * What an unfolded question row (QuestionItem, through its ClickHandler) reports to its screen: a
 * tap on the question's user (null: no user), or on the row's points label.
 */
interface QuestionItemListener {
    fun onUserClick(userId: Long?)

    fun onItemClick()
}
