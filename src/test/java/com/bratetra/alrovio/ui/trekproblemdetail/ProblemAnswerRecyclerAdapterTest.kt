/*
 * Tests ProblemAnswerRecyclerAdapter with rows built from AnswerViewObservable and a listener that
 * ignores every call. The first test checks the view type picked for each position and answerer.
 * The second checks that a bookmark update and a like error change the row's observable fields and
 * fire its change callbacks in order.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.databinding.Observable
import com.bratetra.alrovio.BR
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Rows of the problem's answer list: the homework, the sample, then own and others' answers. */
@RunWith(RobolectricTestRunner::class)
class ProblemAnswerRecyclerAdapterTest {
    /**
     * A dynamic proxy implements the listener interface with every method returning null, so
     * nothing happens on any row click in these tests.
     */
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ProblemDetailFragmentView.AnswerRecyclerViewItemClickListener::class.java)
    ) { _, _, _ -> null } as ProblemDetailFragmentView.AnswerRecyclerViewItemClickListener

    private fun row(answerId: Long, answererId: Long?) = AnswerViewObservable().apply {
        this.answerId = answerId
        this.answererId = answererId
    }

    @Test
    fun viewTypesFollowPositionThenAnswerer() {
        val adapter = ProblemAnswerRecyclerAdapter(mutableListOf(row(1, 9), row(2, -1), row(3, 5), row(4, 9)), 5L, listener)
        // With current user id 5, positions 0 and 1 get types 2 and 3 whatever their answerer. The
        // row answered by 5 gets type 0, and the row answered by 9 gets type 1.
        assertEquals(
            listOf(2, 3, 0, 1),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        )
    }

    @Test
    fun bookmarkAndLikeErrorUpdateEveryRowOfTheAnswerAndNotify() {
        val target = row(3, 9).apply { isLiked = true; canVote = false; bookmarkId = 8L }
        val adapter = ProblemAnswerRecyclerAdapter(mutableListOf(row(1, 9), row(2, -1), target, row(4, 9)), 5L, listener)
        val changed = mutableListOf<Int>()
        target.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed.add(propertyId)
            }
        })

        adapter.setBookmarkId(3L, null)
        adapter.enableLikeFeatureOnError(3L)

        // A null bookmark id clears the bookmark, and the like error unlikes the answer and lets
        // the user vote again.
        assertNull(target.bookmarkId)
        assertFalse(target.isLiked)
        assertTrue(target.canVote)
        // The callbacks fire in this order: bookmark id, then liked, then canVote.
        assertEquals(listOf(BR.bookmarkId, BR.liked, BR.canVote), changed)
    }
}
