/*
 * Fragment-scoped interface whose single inject method hands dependencies to an
 * ActivityTabFragment.
 */
package com.bratetra.alrovio.ui.main.activitytab.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.main.activitytab.ActivityTabFragment

@FragmentScope
interface ActivityTabFragmentComponent {

    fun inject(fragment: ActivityTabFragment)
}
