package app.notification

import api.ApiService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The question list loads its first page, or more when asked to; an ended list loads no more. */
class QuestionsViewModelTest {
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as ApiService
    private val viewModel = QuestionsViewModel(1, api)

    @Test
    fun firstPageLoadsAndEndedListsDoNot() {
        assertTrue(viewModel.shouldLoadMore(null, 0))
        assertFalse(viewModel.shouldLoadMore(AnswerNotice.INSTANCE, 0))
        assertFalse(viewModel.shouldLoadMore(QuestionNotice.INSTANCE, 2))
    }

    @Test
    fun laterPagesLoadOnlyWhenAsked() {
        assertFalse(viewModel.shouldLoadMore(LikeNotice.INSTANCE, 2))
        assertTrue(viewModel.shouldLoadMore(CommentNotice.INSTANCE, 2))
    }
}
