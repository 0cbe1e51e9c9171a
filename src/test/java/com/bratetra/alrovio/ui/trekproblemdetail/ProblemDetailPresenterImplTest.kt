/*
 * Builds a ProblemDetailPresenterImpl from proxy doubles: an interactor whose user call returns a
 * user with the given id, and a view that records every call. Each test calls the presenter and
 * compares the recorded view calls. One checks which full option menu is asked for, the other when
 * the compose area is hidden.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.HomeworkEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor
import com.bratetra.alrovio.ui.questiondetail.MentionHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Which answer menu the problem detail screen offers, and when it closes the compose area. */
class ProblemDetailPresenterImplTest {
    private val viewCalls = mutableListOf<String>()

    private fun presenter(userId: Long): ProblemDetailPresenterImpl {
        val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProblemDetailInteractor::class.java)) { _, method, _ ->
            if (method.name == "user") UserPrefEntity(id = userId) else null
        } as ProblemDetailInteractor
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProblemDetailFragmentView::class.java)) { _, method, args ->
            viewCalls.add(method.name + (args?.toList() ?: emptyList<Any>()))
            null
        } as ProblemDetailFragmentView
        return ProblemDetailPresenterImpl(interactor, MentionHelper()).also { it.view = view }
    }

    private fun problemBy(authorId: Long) = ProblemEntity().apply {
        homework = HomeworkEntity(id = 1L, user = AnsweredUserEntity(id = authorId))
    }

    @Test
    fun onlyTheAnswerAuthorGetsTheEditMenus() {
        val p = presenter(userId = 5L)
        p.onClickAnswerOptionMenu(10L, null, 5L, 5L, problemBy(5L), 0)
        p.onClickAnswerOptionMenu(11L, 3L, 5L, 5L, problemBy(9L), 4)
        p.onClickAnswerOptionMenu(12L, null, 5L, 5L, problemBy(9L), 4)
        p.onClickAnswerOptionMenu(13L, null, 7L, 5L, problemBy(9L), 4)
        p.onClickAnswerOptionMenu(null, null, 5L, 5L, problemBy(9L), 4)
        // For user 5, the call at position 0 gives [0, 0]. At position 4, a bookmark id of 3 gives
        // menu 3, no bookmark with third argument 5 gives 2, third argument 7 gives 1, and a null
        // answer id makes no view call.
        assertEquals(
            listOf("showFullOptionMenu[0, 0]", "showFullOptionMenu[4, 3]", "showFullOptionMenu[4, 2]", "showFullOptionMenu[4, 1]"),
            viewCalls
        )
    }

    @Test
    fun composeAreaClosesForOthersOnAClosedProblemOrAnUnknownQuestioner() {
        val p = presenter(userId = 5L)
        p.closeComposeAreaIfNeeded(true, 5L)
        p.closeComposeAreaIfNeeded(false, 9L)
        assertEquals(emptyList<String>(), viewCalls)
        p.closeComposeAreaIfNeeded(true, 9L)
        p.closeComposeAreaIfNeeded(false, null)
        // Nothing is hidden for true with questioner 5 or false with 9. True with 9 and false with
        // a null questioner each hide the compose area once.
        assertEquals(listOf("hideComposeArea[]", "hideComposeArea[]"), viewCalls)
    }
}
