package app.answer2

import androidx.databinding.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class AnswerDetailStateTest {
    @Test
    fun onlyStatusAndLikeCountNotifyAndRefreshAllSendsItsOwnId() {
        val state = AnswerDetailState()
        val changed = mutableListOf<Int>()
        state.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed += propertyId
            }
        })

        state.isLiked = true
        state.setStatus(2)
        state.setLikeCount(5)
        state.refreshAll()

        assertEquals(listOf(62, 57, 16), changed)
        assertEquals(2, state.status)
        assertEquals(5, state.likeCount)
    }
}
