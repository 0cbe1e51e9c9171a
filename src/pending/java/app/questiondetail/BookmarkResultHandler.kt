/*
 * BookmarkResultHandler works as a Predicate and a Consumer. test passes results only while the
 * use case is enabled. accept stores the new bookmark id on a matching answer or on the current
 * question, then shows the bookmarked message. On a first bookmark it also shows a one-time
 * dialog.
 */
package app.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import app.dialog.FirstBookmarkDialog
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class BookmarkResultHandler(val owner: QuestionDetailPresenter) : Consumer<Any>,
    Predicate<Any> {
    override fun accept(o: Any) {
        val bookmarkResponse = o as BookMarkResponseEntity
        val type = bookmarkResponse.type
        val isAnswer = "Answer" == type
        if (isAnswer) {
            val bookmarkId = bookmarkResponse.id
            // The response's id becomes the stored bookmark id, while its bookmarkId field is
            // matched against each item's answerNumber.
            val answerNumber = bookmarkResponse.bookmarkId
            owner.answerState.items
                .firstOrNull { st -> st.answerNumber == answerNumber }
                ?.let { s ->
                    s.answer.bookmarkId = bookmarkId
                    s.bookmarkId = bookmarkId
                    // Id 12 is the same notification buildItem sends after writing bookmarkId.
                    s.notifyPropertyChanged(12)
                }
            owner.view.refreshAnswers()
        } else {
            owner.view.currentQuestion().bookmarkId = bookmarkResponse.id
        }
        // The bookmarked message appears for both answer and question bookmarks.
        owner.showError(R.string.bookmarked_title)
        if (bookmarkResponse.isFirstBookmark) {
            val fragment = owner.view
            FirstBookmarkDialog().show(
                fragment.parentFragmentManager,
                FirstBookmarkDialog::class.java.simpleName
            )
        }
    }

    /**
     * Results are dropped whenever the use case reports it is disabled.
     */
    override fun test(o: Any): Boolean {
        return owner.useCase.isEnabled()
    }
}
