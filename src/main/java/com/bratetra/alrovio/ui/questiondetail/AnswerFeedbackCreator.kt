/*
 * Rebuilds an AnswerFeedback from a parcel by passing one long read from it to the constructor;
 * newArray returns null-filled arrays.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Parcel
import android.os.Parcelable

class AnswerFeedbackCreator : Parcelable.Creator<FeedbackType.AnswerFeedback> {
    override fun createFromParcel(parcel: Parcel) = FeedbackType.AnswerFeedback(parcel.readLong())
    override fun newArray(size: Int) = arrayOfNulls<FeedbackType.AnswerFeedback?>(size)
}
