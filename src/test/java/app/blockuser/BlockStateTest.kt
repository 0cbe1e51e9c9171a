/*
 * Round-trips a BlockStateError through Java serialization, the form it takes in the dialog's
 * arguments, and checks that isBlocked and toString survive. It then sets the copy on a
 * BlockViewModel and checks that the LiveData holds that very instance.
 */
package app.blockuser

import api.ApiService
import app.api.ApiClientHolder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The block state travels in the dialog's arguments and comes back through BlockViewModel.state. */
@RunWith(RobolectricTestRunner::class)
class BlockStateTest {
    /**
     * A dynamic-proxy ApiService whose every method throws UnsupportedOperationException. The view
     * model can be constructed, but any API call would fail the test.
     */
    private val fakeApi = Proxy.newProxyInstance(
        ApiService::class.java.classLoader, arrayOf(ApiService::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as ApiService

    @Test
    fun blockStateSurvivesArgumentsAndIsPostedInPlace() {
        val state = BlockStateError(IllegalStateException("boom"))
        state.isBlocked = true
        // use closes the ObjectOutputStream before toByteArray is read, so all written bytes are
        // flushed.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(state) } }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as BlockStateError
        assertTrue(copy.isBlocked)
        // The string shows only the wrapped exception, not isBlocked.
        assertEquals("Error(exception=java.lang.IllegalStateException: boom)", copy.toString())

        // After unblocking, the same object is posted with isBlocked cleared.
        val vm = BlockViewModel(ApiClientHolder(fakeApi, 0))
        vm.state.value = copy.also { it.isBlocked = false }
        // assertSame, not assertEquals: the LiveData must hold the same object, not a copy.
        assertSame(copy, vm.state.value)
        assertEquals(false, vm.state.value!!.isBlocked)
    }
}
