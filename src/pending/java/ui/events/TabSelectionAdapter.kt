/*
 * Handles SearchTab selection in one of three ways, keyed by bindingType. With 0, a ViewPager
 * moves to the tab's position. With 1, the position is handed to a ViewPager2 through c. Any other
 * value sets the selected state of the title and subtitle in one of an ActivityTabFragment's two
 * tab bindings. Unselection matters only in the fragment case, where it clears the same flags.
 * target must be the type that bindingType implies, or the cast throws ClassCastException.
 */
package ui.events

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.tabs.ActivityTabFragment

class TabSelectionAdapter(
    val target: Any,
    val bindingType: Int
) : TabSelectionListener {

    override fun onTabSelected(tab: SearchTab) {
        when (bindingType) {
            0 -> handleTabReset(tab)
            1 -> handleTabEvent(tab)
            else -> {
                // Example: a tab at position 3 uses tabAlroVioBinding, the same binding as
                // position 1.
                val fragment = target as ActivityTabFragment
                // Position 0 maps to the trek tab binding; every other position maps to the
                // AlroVio binding.
                val binding = if (tab.position == 0) {
                    fragment.tabTrekBinding
                } else {
                    fragment.tabAlroVioBinding
                }
                val titleTextView = binding.title
                titleTextView.isSelected = true
                val subtitleTextView = binding.subtitle
                subtitleTextView.isSelected = true
            }
        }
    }

    override fun onTabUnselected(tab: SearchTab) {
        when (bindingType) {
            // Pager bindings ignore unselection, since selecting the next tab already moves the
            // pager.
            0, 1 -> {
            }
            else -> {
                val fragment = target as ActivityTabFragment
                // Uses the same position mapping as onTabSelected, so selecting and then
                // unselecting a tab toggles the same binding.
                val binding = if (tab.position == 0) {
                    fragment.tabTrekBinding
                } else {
                    fragment.tabAlroVioBinding
                }
                val titleTextView = binding.title
                titleTextView.isSelected = false
                val subtitleTextView = binding.subtitle
                subtitleTextView.isSelected = false
            }
        }
    }

    private fun handleTabReset(tab: SearchTab) {
        val viewPager = target as ViewPager
        viewPager.setCurrentItem(tab.position)
    }

    private fun handleTabEvent(tab: SearchTab) {
        val viewPager2 = target as ViewPager2
        val tabIndex = tab.position
        viewPager2.c(tabIndex)
    }
}
