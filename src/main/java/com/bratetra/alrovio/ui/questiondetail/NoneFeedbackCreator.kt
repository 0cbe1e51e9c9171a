/*
 * Restores FeedbackType.None as its shared instance; the one int read from the parcel is consumed
 * and its value ignored.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Parcel
import android.os.Parcelable

class NoneFeedbackCreator : Parcelable.Creator<FeedbackType.None> {
    override fun createFromParcel(parcel: Parcel) = FeedbackType.None.instance.apply { parcel.readInt() }
    override fun newArray(size: Int) = arrayOfNulls<FeedbackType.None?>(size)
}
