/*
 * Restores FeedbackType.QuestionFeedback as its shared instance, reading one int from the parcel
 * only to consume it; that value is ignored.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Parcel
import android.os.Parcelable

class QuestionFeedbackCreator : Parcelable.Creator<FeedbackType.QuestionFeedback> {
    override fun createFromParcel(parcel: Parcel) = FeedbackType.QuestionFeedback.instance.apply { parcel.readInt() }
    override fun newArray(size: Int) = arrayOfNulls<FeedbackType.QuestionFeedback?>(size)
}
