/*
 * Builds view models by returning whatever the injected provider yields, ignoring the requested
 * class and any creation extras.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider
import androidx.lifecycle.viewmodel.CreationExtras

// Every requested model class is served by the same injected provider.
class ViewModelFactory(val provider: Provider<*>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked under erasure, so a wrong provider type fails only where the
        // caller uses the result.
        return provider.get() as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = provider.get() as T
}
