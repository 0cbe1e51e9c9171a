/*
 * Fragment-scoped injector interface whose single method supplies the dependencies of an
 * ActivityListFragment.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListFragment

@FragmentScope
interface ActivityListFragmentComponent {
    fun inject(fragment: ActivityListFragment)
}
