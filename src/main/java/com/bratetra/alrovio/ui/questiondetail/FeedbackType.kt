/*
 * Makes the three feedback modes handed to the question screen Parcelable so they can travel in a
 * Bundle. None and QuestionFeedback each write a single int and their creators hand back the one
 * shared instance. AnswerFeedback writes only its answererId and rebuilds a new value from it. The
 * creator is picked by the concrete class, so each variant decodes with its own CREATOR.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Parcel
import android.os.Parcelable

sealed class FeedbackType : Parcelable {

  /**
   * Do not show feedback button at all
   */
  class None : FeedbackType() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    companion object {
      @JvmField
      val instance = None()

      @JvmField
      val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
        // Every unparcelled None is the shared instance, so it compares equal by identity to
        // None.instance.
        override fun createFromParcel(`in`: Parcel) = instance

        override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Show feedback button aimed at question
   */
  class QuestionFeedback : FeedbackType() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    companion object {
      @JvmField
      val instance = QuestionFeedback()

      @JvmField
      val CREATOR: Parcelable.Creator<QuestionFeedback> = object : Parcelable.Creator<QuestionFeedback> {
        override fun createFromParcel(`in`: Parcel) = instance

        override fun newArray(size: Int): Array<QuestionFeedback?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Show feedback button aimed at an answer
   */
  data class AnswerFeedback(val answererId: Long) : FeedbackType() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(answererId)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<AnswerFeedback> = object : Parcelable.Creator<AnswerFeedback> {
        // Reads back the single long written by writeToParcel, so the two methods must keep the
        // same fields in the same order.
        override fun createFromParcel(`in`: Parcel) = AnswerFeedback(`in`.readLong())

        override fun newArray(size: Int): Array<AnswerFeedback?> = arrayOfNulls(size)
      }
    }
  }
}
