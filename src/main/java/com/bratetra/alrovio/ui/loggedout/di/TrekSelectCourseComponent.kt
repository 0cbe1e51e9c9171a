/*
 * Fragment-scoped component whose single inject method supplies dependencies to
 * TrekSelectCourseFragment.
 */
package com.bratetra.alrovio.ui.loggedout.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.loggedout.TrekSelectCourseFragment

@FragmentScope
interface TrekSelectCourseComponent {
    fun inject(fragment: TrekSelectCourseFragment)
}
