/*
 * Dagger component, scoped by FragmentScope, that injects dependencies into ProblemDetailFragment.
 */
package com.bratetra.alrovio.di.component

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailFragment

@FragmentScope
interface ProblemDetailComponent {

    fun inject(fragment: ProblemDetailFragment)
}
