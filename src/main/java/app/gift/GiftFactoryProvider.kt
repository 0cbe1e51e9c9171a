/*
 * Returns the sheet's view-model factory for scenario 0 and its "answer_id" argument as a Long for
 * any other.
 */
package app.gift

class GiftFactoryProvider(private val owner: GifterBottomSheetDialog, private val scenario: Int): Function0<Any?> {
    override fun invoke(): Any {
        return when (scenario) {
            0 -> owner.giftViewModelFactory
            else -> owner.requireArguments().getLong("answer_id")
        }
    }
}
