/*
 * Rebuilds a DisplayState from a parcel using two ints read in order, where any nonzero int
 * becomes true.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Parcel
import android.os.Parcelable

class DisplayStateCreator : Parcelable.Creator<QuestionDetailFragment.DisplayState> {
    /**
     * Ints 0 then 5 give DisplayState(false, true).
     */
    override fun createFromParcel(parcel: Parcel) = QuestionDetailFragment.DisplayState(parcel.readInt() != 0, parcel.readInt() != 0)
    override fun newArray(size: Int) = arrayOfNulls<QuestionDetailFragment.DisplayState?>(size)
}
