package app.viewmodel.factory

import androidx.lifecycle.ViewModel as l1_2
import androidx.lifecycle.ViewModelProvider.Factory as o1_2

import javax.inject.Provider as InstanceProvider
import androidx.lifecycle.viewmodel.CreationExtras as ModelCreationExtras

// Every requested model class is served by the same injected provider.
class ViewModelFactory(val provider: InstanceProvider<*>) : o1_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : l1_2> create(modelClass: Class<T>): T {
        // The cast is unchecked: whatever the provider returns is returned for every modelClass,
        // so a mismatch fails only where the caller uses it.
        return provider.get() as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : l1_2> create(modelClass: Class<T>, extras: ModelCreationExtras): T = provider.get() as T
}
