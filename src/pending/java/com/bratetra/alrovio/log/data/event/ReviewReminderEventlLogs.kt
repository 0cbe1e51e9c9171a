/*
 * Builds review-reminder log records and passes each one to Puree.a. Every record has the fixed
 * type "review_reminder" and one event name. The four companion functions differ only in that
 * event string.
 */
package com.bratetra.alrovio.log.data.event

import com.bratetra.alrovio.util.extension.test

import d.e.a.a_2 as Puree
import d.e.a.d_2 as PureeLog
import d.k.e.a.c_2 as SerializedName

data class ReviewReminderEventlLogs(@SerializedName("params") val params: Params) : PureeLog {

  @SerializedName("type")
  val type = "review_reminder"

  companion object {
    fun sendSubmitFeedback() {
      Puree.a(ReviewReminderEventlLogs(Params("submit_feedback")))
    }

    fun sendReviewNow() {
      Puree.a(ReviewReminderEventlLogs(Params("review_now")))
    }

    fun sendLater() {
      Puree.a(ReviewReminderEventlLogs(Params("later")))
    }

    fun sendImp() {
      Puree.a(ReviewReminderEventlLogs(Params("imp")))
    }
  }

  data class Params(
      @SerializedName("event") val event: String
  ) {
    /**
     * Set from test() whenever a Params is built, and serialized beside event.
     */
    @SerializedName("test")
    val test: String = test()
  }
}
