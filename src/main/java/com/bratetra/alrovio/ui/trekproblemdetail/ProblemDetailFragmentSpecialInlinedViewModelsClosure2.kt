package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.lifecycle.ViewModelStore as l0_2
import androidx.lifecycle.ViewModelStoreOwner as m0_2

/**
 * Resolves the store lazily on each call, from whatever the producer returns at that moment.
 */
class ProblemDetailFragmentSpecialInlinedViewModelsClosure2(val ownerProducer: () -> Any?) : () -> l0_2 {
    override fun invoke(): l0_2 {
        val fragment = ownerProducer()
        // The cast throws if the producer returns null or a non-m0_2 object.
        val viewModelStoreOwner = fragment as m0_2
        return viewModelStoreOwner.viewModelStore
    }
}
