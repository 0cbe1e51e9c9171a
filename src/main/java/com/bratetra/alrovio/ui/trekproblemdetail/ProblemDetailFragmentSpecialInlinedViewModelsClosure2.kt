package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the store lazily on each call, from whatever the producer returns at that moment.
 */
class ProblemDetailFragmentSpecialInlinedViewModelsClosure2(val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val fragment = ownerProducer()
        // The cast throws if the producer returns null or a non-ViewModelStoreOwner object.
        val viewModelStoreOwner = fragment as ViewModelStoreOwner
        return viewModelStoreOwner.viewModelStore
    }
}
