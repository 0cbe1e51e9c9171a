/*
 * Declares the fragment-scoped injection entry point for TrekLpFragment.
 */
package com.bratetra.alrovio.ui.treklp.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.treklp.TrekLpFragment

@FragmentScope
interface TrekLpComponent {
    fun inject(trekLpFragment: TrekLpFragment)
}
