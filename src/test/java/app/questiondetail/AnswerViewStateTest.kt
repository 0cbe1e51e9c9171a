package app.questiondetail

import androidx.databinding.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class AnswerViewStateTest {
    /** Each setter tells bound views which property to re-read; refresh asks for a full re-read. */
    @Test
    fun settersNotifyTheirBindingIds() {
        val state = AnswerViewState()
        val ids = mutableListOf<Int>()
        state.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ids.add(propertyId)
            }
        })
        state.setAnswerCount(3)
        state.setRating(4)
        state.refresh()
        assertEquals(listOf(57, 62, 16), ids)
        assertEquals(3, state.answerCount)
        assertEquals(4, state.rating)
    }
}
