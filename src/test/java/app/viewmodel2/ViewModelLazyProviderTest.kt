package app.viewmodel2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertSame
import org.junit.Test

/** Even kinds give the owner's view-model store, odd kinds its creation extras (Empty without a factory). */
class ViewModelLazyProviderTest {
    private val store = ViewModelStore()
    private val owner = lazy { object : ViewModelStoreOwner { override val viewModelStore = store } }

    @Test
    fun evenKindGivesTheStore() {
        assertSame(store, ViewModelLazyProvider(owner, 4).invoke())
    }

    @Test
    fun oddKindWithoutFactoryGivesEmptyExtras() {
        assertSame(CreationExtras.Empty, ViewModelLazyProvider(owner, 3).invoke())
        assertSame(CreationExtras.Empty, ViewModelLazyProvider(owner, 30).invoke())
    }
}
