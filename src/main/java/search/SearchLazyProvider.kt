/*
 * Returns a value chosen by kind. For 0 it moves a non-premium user off the second tab to the
 * first and reports whether it did so, for 1 it returns the activity, and for any other kind it
 * returns the view model factory.
 */
package search

import com.bratetra.alrovio.data.preference.UserPref
import kotlin.jvm.functions.Function0

class SearchLazyProvider(
    private val owner: SearchFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                if (!UserPref.eligiblePremiumFeatures() && owner.tabLayout.selectedTabPosition == 1) {
                    owner.tabLayout.getTabAt(0)?.select()
                    true
                } else {
                    false
                }
            }
            1 -> owner.requireActivity()
            else -> owner.viewModelFactory
        }
}
