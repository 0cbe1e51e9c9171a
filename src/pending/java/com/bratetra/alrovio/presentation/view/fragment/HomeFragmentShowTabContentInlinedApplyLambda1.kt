/*
 * Scrolls the page at the given tab position back to the top. Problem pages scroll only when the
 * user's paidStudent is nonzero, other feed pages always scroll, and the page with id -1 is left
 * alone.
 */
package com.bratetra.alrovio.presentation.view.fragment

import com.bratetra.alrovio.databinding.FragmentHomeBinding
import com.bratetra.alrovio.ui.main.home.feed.FeedFragment

internal class HomeFragmentShowTabContentInlinedApplyLambda1(val binding: FragmentHomeBinding, val fragment: HomeFragment, val feedList: List<*>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Feed id -2 is the problem tab; feed id -1 has no scrollable page
        if (fragment.pagerAdapter.getFeed(position).id == -2L) {
            // When paidStudent is 0 nothing happens, and the page is never cast to
            // ProblemFragment.
            if (fragment.user.paidStudent != 0) {
                (fragment.pagerAdapter.getFragmentByPosition(binding.pager, position) as ProblemFragment).scrollToTop()
            }
        } else if (fragment.pagerAdapter.getFeed(position).id != -1L) {
            (fragment.pagerAdapter.getFragmentByPosition(binding.pager, position) as FeedFragment).scrollToTop()
        }
    }
}
