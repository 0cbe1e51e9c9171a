package app.listeners

import android.view.View
import coin.gift.GiftProductRow
import sendgift.GiftSentDialog

// Shared click listener; `which` selects the action performed on `arg`.
// The library parts that the shrinker merged into this class stand in ClickDispatcherLibraryParts.kt.
class ClickDispatcher(arg: Any, which: Int) : View.OnClickListener {

    private val arg: Any; private val which: Int
    init { this.arg = arg; this.which = which }

    /**
     * Each branch casts arg to the type it expects. If arg does not match which, the cast throws
     * ClassCastException at click time.
     */
    override fun onClick(v: View) {
        val target = arg
        when (which) {
                    7 -> {
                        val modelFx = target as GiftProductRow
                        modelFx.onItemClicked.invoke(modelFx.item)
                        return
                        }
                    // Kind 13, the search screen's translation row (ui/search/result/TranslationResultItem,
                    // which no built file constructs), stands in ClickDispatcherLibraryParts.kt.
                    14 -> {
                        val fragment = target as GiftSentDialog
                        fragment.dismiss()
                        return
                        }
                    // The default (kind 29, the payment-issue banner of app/campaign/HomeFragment, which
                    // stays out) stands in ClickDispatcherLibraryParts.kt.
                }
    }
}
