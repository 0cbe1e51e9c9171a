/*
 * Returns one value from SendGiftActivity per type: 0 gives the view-model factory, the others
 * read intent extras, with defaults also used when the intent is null.
 */
package gift

import com.bratetra.alrovio.ui.gift.send.SendGiftActivity

import kotlin.jvm.functions.Function0

class SendGiftArgumentProvider(
  val activity: SendGiftActivity,
  val providerType: Int
) : Function0<Any> {

  override fun invoke(): Any {
    // Any type other than 0 to 3, negative ones included, reads the redirect flag.
    return when (providerType) {
      0 -> activity.viewModelFactory
      1 -> activity.intent?.getLongExtra("arg_answer_id", -1L) ?: -1L
      2 -> activity.intent?.getIntExtra("arg_coin_product_id", -1) ?: -1
      3 -> activity.intent?.getLongExtra("arg_total_coins", 0L) ?: 0L
      else -> activity.intent?.getBooleanExtra("arg_is_redirect", false) ?: false
    }
  }

}
