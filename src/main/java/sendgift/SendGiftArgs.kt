/*
 * Supplies values to SendGiftActivity by type. Type 0 returns its view model factory. Types 1 to 3
 * read the answer id, coin product id and total coins from the intent. Any other type reads the
 * redirect flag.
 */
package sendgift

import com.bratetra.alrovio.ui.gift.send.SendGiftActivity

class SendGiftArgs(
    val activity: SendGiftActivity,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
              activity.viewModelFactory
            }

            1 -> {
              // A missing intent or extra yields -1 here, or 0 for total coins.
              activity.intent?.getLongExtra("arg_answer_id", -1) ?: -1L
            }

            2 -> {
              activity.intent?.getIntExtra("arg_coin_product_id", -1) ?: -1
            }

            3 -> {
              activity.intent?.getLongExtra("arg_total_coins", 0) ?: 0L
            }

            else -> {
              activity.intent?.getBooleanExtra("arg_is_redirect", false) ?: false
            }
        }
    }
}
