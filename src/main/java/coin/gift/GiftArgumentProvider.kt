/*
 * Computes one lazily cached value for a GiftSelectionDialog, chosen by kind: its tracker, the
 * gift source parsed from arguments, two ids, a source label or the last tab index.
 */
package coin.gift

/** Shared lazy initializer for the gift dialog; [kind] selects which value is produced. */
class GiftArgumentProvider(
    @JvmField val fragment: GiftSelectionDialog,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.tracker
            1 -> when (fragment.arguments?.getString("arg_gift_type")) {
                "livestreaming" -> GiftSource.LIVESTREAMING
                "answer" -> GiftSource.ANSWER
                else -> null
            }
            // The -1 default applies only when arguments are null; a bundle without the key gives
            // 0.
            2 -> fragment.arguments?.getLong("arg_answer_id") ?: -1L
            3 -> fragment.arguments?.getLong("arg_live_id") ?: -1L
            4 -> fragment.arguments?.getString("arg_source") ?: "gift_icon"
            else -> fragment.arguments?.getInt("arg_last_tab_index")
        }
    }
}
