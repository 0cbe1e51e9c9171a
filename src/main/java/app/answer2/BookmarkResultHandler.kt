/*
 * Handles a bookmark response as an Rx consumer, and acts as a filter that passes values only
 * while the presenter's use case is not offline. An "Answer" response updates the matching answer
 * row and any other type sets the question's bookmarkId. Both paths then show a message and, on a
 * first bookmark, a dialog.
 */
package app.answer2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import app.dialog.FirstBookmarkDialog
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class BookmarkResultHandler(
    private val presenter: QuestionDetailPresenter,
) : Consumer<Any>, Predicate<Any> {

    override fun accept(t: Any) {
        // Any other input type throws ClassCastException at this cast.
        val response = t as BookMarkResponseEntity
        if (response.type == "Answer") {
            val id = response.id
            val bookmarkId = response.bookmarkId
            // The row is matched by comparing its updatedAt with the response's bookmarkId; when
            // nothing matches, only the clear below runs.
            val found =
                presenter.answerListState.answers.firstOrNull {
                    it.updatedAt == bookmarkId
                }
            found?.let {
                it.answer.bookmarkId = id
                it.createdAt = id
                it.notifyPropertyChanged(12)
            }
            presenter.useCase.compositeSubscription.clear()
        } else {
            presenter.view.question.bookmarkId = response.id
        }
        presenter.showError(R.string.bookmarked_title)
        if (response.isFirstBookmark) {
            FirstBookmarkDialog().show(
                presenter.view.parentFragmentManager,
                FirstBookmarkDialog::class.java.simpleName,
            )
        }
    }

    /**
     * The emitted Boolean is ignored; the result depends only on the use case (not in the
     * logged-out tutorial).
     */
    override fun test(t: Any): Boolean {
        t as Boolean
        return !presenter.useCase.isOffline()
    }
}
