package app.scoped

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A scoped provider asks its source once and hands out that one instance from then on. */
class LazyScopedProviderTest {
    private class Counting : ScopedProvider {
        var calls = 0
        override fun get(): Any = Any().also { calls++ }
    }

    @Test
    fun sourceIsAskedOnceAndTheInstanceIsKept() {
        val source = Counting()
        val scoped = LazyScopedProvider.of(source)
        val first = scoped.get()
        assertSame(first, scoped.get())
        assertEquals(1, source.calls)
    }

    @Test
    fun wrappingAScopedProviderAgainAddsNoSecondCache() {
        val scoped = LazyScopedProvider.of(Counting())
        assertSame(scoped, LazyScopedProvider.of(scoped))
    }
}
