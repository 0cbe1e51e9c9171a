/*
 * Lazy argument source for GiftSelectionDialog. Its kind picks the value: 0 the view model
 * factory, 1 the flow type, 2 the answer id, 3 the live id, 4 the source, and any other the last
 * tab index.
 */
package app.coin.gift

import android.os.BaseBundle

class GiftArgumentProvider(private val fragment: GiftSelectionDialog, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.viewModelFactory

            1 -> {
                val arguments: BaseBundle? = this.fragment.arguments
                // Missing arguments or any other string give null.
                when (arguments?.getString("arg_gift_type")) {
                    "livestreaming" -> GiftFlowType.LIVESTREAMING
                    "answer" -> GiftFlowType.ANSWER
                    else -> null
                }
            }

            // The -1 applies only when there is no arguments bundle; a bundle that lacks the key
            // returns 0.
            2 -> fragment.arguments?.getLong("arg_answer_id") ?: -1L

            3 -> fragment.arguments?.getLong("arg_live_id") ?: -1L

            4 -> fragment.arguments?.getString("arg_source") ?: "gift_icon"

            else -> fragment.arguments?.getInt("arg_last_tab_index")
        }
    }
}
