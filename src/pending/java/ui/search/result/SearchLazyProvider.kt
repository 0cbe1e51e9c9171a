/*
 * Returns a value chosen by kind. Kind 0 moves a user who is not eligible from the reliability tab
 * to the normal tab and reports whether it did. Kind 1 returns the host activity, and any other
 * kind returns the view model factory.
 */
package ui.search.result

import com.bratetra.alrovio.data.preference.UserPref
import kotlin.jvm.functions.Function0

class SearchLazyProvider(
    private val kind: Int,
    private val fragment: SearchFragment,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return if (UserPref.eligiblePremiumFeatures()) {
                false
            } else if (fragment.tabLayout.selectedTabPosition == 1) {
                fragment.tabLayout.getTabAt(0)?.select()
                true
            } else {
                false
            }
            1 -> return fragment.requireActivity()
            else -> return fragment.viewModelFactory
        }
    }
}
