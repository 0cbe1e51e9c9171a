package app.async

import app.tormemex.ContactSettingFragment
import app.unfolded.feed.UnfoldedFeedFragment

/**
 * Runs one of several callbacks, selected by [caseIndex], against the captured [target].
 */
class ClickHandler(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * caseIndex picks the branch, and target and p1 are cast to the types that branch needs. A
     * mismatched pair fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            10 -> {
                val fragment = target as ContactSettingFragment
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                fragment.adapter.clear()
                fragment.adapter.addAll(items)
                fragment.adapter.notifyDataSetChanged()
                Unit
            }
            11 -> {
                val fragment = target as UnfoldedFeedFragment
                fragment.parentFragmentManager.popBackStack()
                Unit
            }
            // The other kinds, which no own file passes, stand in ClickHandlerLibraryParts.kt.
            else -> throw IllegalArgumentException("ClickHandler has no case $caseIndex")
        }
    }
}
