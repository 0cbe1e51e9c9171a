/*
 * Callback that asks the fragment's presenter to load the next page for the fragment's current
 * activity type.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist

import com.c.a.d

internal class ActivityListFragmentShowActivitiesInlinedFindLambda1(private val item: d, private val fragment: ActivityListFragment) : () -> Unit {

    override fun invoke() {
        fragment.presenter.loadNextPage(fragment.activityType)
    }
}
