/*
 * Runs with a result for SendGiftActivity. Type 0 casts the argument to GiftEntity, shows the sent
 * dialog for its giftee and tracks the finish with the activity's answer id, coin total and
 * redirect flag. Any other type passes the common error string to a helper and finishes the
 * activity.
 */
package gift

import android.os.Bundle

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftEntity
import com.bratetra.alrovio.ui.gift.send.SendGiftActivity

import analytics.GiftSendingEvent
import tracking.Tracker

import kotlin.jvm.functions.Function1

class GiftSendCallback(
  val activity: SendGiftActivity,
  val callbackType: Int
) : Function1<Any, Unit> {
  override fun invoke(it: Any) {
    when (callbackType) {
      0 -> {
        GiftSentDialog().apply {
          arguments = Bundle().apply {
            // An argument that is not a GiftEntity throws ClassCastException here.
            putParcelable(GiftSentDialog.ARG_GIFTEE, (it as GiftEntity).giftee)
          }
        }.show(activity.supportFragmentManager, GiftSentDialog::class.java.simpleName)
        Tracker.send(GiftSendingEvent("gift_sending_question_detail",
          GiftSendingEvent.Params(
            activity.answerId.value,
            "gift_send_finish",
            "gift_icon",
            activity.totalCoins.value,
            activity.isRedirect.value
          )))
      }
      else -> {
        android.support.v4.media.session.b_2.O(R.string.error_common_message, activity)
        activity.finish()
      }
    }
  }
}
