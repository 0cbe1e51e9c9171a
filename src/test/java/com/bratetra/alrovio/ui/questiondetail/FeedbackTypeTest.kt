/*
 * Writes FeedbackType values into an Android Parcel and reads them back through their creators. An
 * AnswerFeedback must come back equal with its id, and a None must come back as the shared
 * None.instance.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A feedback target survives the parcel that carries it between screens. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTypeTest {
    private fun <T> roundTrip(value: android.os.Parcelable, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinding to position zero is needed before reading; without it the creator would start
        // reading at the end of the written data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun answerFeedbackKeepsAnswererAndStatelessOnesStayShared() {
        assertEquals(FeedbackType.AnswerFeedback(77L), roundTrip(FeedbackType.AnswerFeedback(77L), FeedbackType.AnswerFeedback.CREATOR))
        assertSame(FeedbackType.None.instance, roundTrip(FeedbackType.None(), FeedbackType.None.CREATOR))
    }
}
