/*
 * Lazily yields a ViewModelStore: each invoke calls the owner producer and returns that owner's
 * store, so the owner is resolved at call time.
 */
package com.bratetra.alrovio.ui.signup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SignUpLanguageEditTrekFragmentSpecialInlinedViewModelsClosure(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerProducer().viewModelStore
        return viewModelStore
    }
}
