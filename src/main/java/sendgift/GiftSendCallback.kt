/*
 * Handles the result of a gift send for SendGiftActivity, with the behaviour chosen by type. Type
 * 0 takes the value as the sent GiftEntity, shows a GiftSentDialog for its giftee and posts an
 * analytics event. Any other type shows a generic error toast and finishes the activity.
 */
package sendgift

import android.os.Bundle
import app.analytics.CoinGiftLogs
import app.util5.AppUtils
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftEntity
import com.bratetra.alrovio.ui.gift.send.SendGiftActivity

class GiftSendCallback(
    val activity: SendGiftActivity,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
              // The cast is unchecked, so any value that is not a GiftEntity throws
              // ClassCastException here.
              val gift = value as GiftEntity
              val giftee = gift.giftee

              val dialog = GiftSentDialog().apply {
                arguments = Bundle().apply {
                  putParcelable("arg_giftee", giftee)
                }
              }
              dialog.show(activity.supportFragmentManager, GiftSentDialog::class.java.simpleName)
              // Each cast here throws if the activity's value is still null.
              val answerId = (activity.answerId.value as Number).toLong()
              val giftId = (activity.giftId.value as Number).toLong()
              val isMessageExpanded = activity.isMessageExpanded.value as Boolean
              AppUtils.postEvent(CoinGiftLogs("gift_sending_question_detail", CoinGiftLogs.Params(answerId, "gift_send_finish", "gift_icon", giftId, isMessageExpanded)))
              Unit
            }

            else -> {
                AbstractAppHelper.showToastResId(R.string.error_common_message, activity)
                activity.finish()
                Unit
            }
        }
    }
}
