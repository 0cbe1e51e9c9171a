/*
 * A producer lambda that returns the fragment given at construction, unchanged, on every call.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.fragment.app.Fragment

class ProblemDetailFragmentSpecialInlinedViewModelsClosure(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
