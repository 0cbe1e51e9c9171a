package app.callbacks2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertSame
import org.junit.Test

/** The by-viewModels helpers: even kinds give the owner's store, odd kinds its creation extras (empty without a default factory). */
class ViewModelLazyFunctionTest {
    private val store = ViewModelStore()
    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore get() = store
    }

    @Test
    fun evenKindsGiveTheStoreOddKindsTheExtras() {
        val lazy = lazyOf(owner)
        assertSame(store, ViewModelLazyFunction(lazy, 0).invoke())
        assertSame(store, ViewModelLazyFunction(lazy, 28).invoke())
        assertSame(CreationExtras.Empty, ViewModelLazyFunction(lazy, 1).invoke())
        assertSame(CreationExtras.Empty, ViewModelLazyFunction(lazy, 99).invoke())
    }
}
