/*
 * Exercises LogRegistry's register extension on a Puree configuration builder, then reads back the
 * builder's outputs map, which is keyed by each log class's Java class.
 */
package analytics

import com.cookpad.puree.PureeConfiguration
import com.cookpad.puree.outputs.PureeOutput
import org.junit.Assert.assertEquals
import org.junit.Test

/** Registering appends the output to each log class's list, so one class can feed several outputs. */
class LogRegistryTest {
    private class Out : PureeOutput()
    private class LogA
    private class LogB

    @Test
    fun registerAppendsOutputsPerLogClass() {
        val builder = PureeConfiguration.Builder()
        val first = Out()
        val second = Out()
        with(LogRegistry) {
            builder.register(first, LogA::class, LogB::class)
            builder.register(second, LogA::class)
            // The repeated call is kept on purpose: the expected LogA list holds second twice, so
            // a duplicate registration is not dropped.
            builder.register(second, LogA::class)
        }
        assertEquals(listOf(first, second, second), builder.outputs[LogA::class.java])
        assertEquals(listOf(first), builder.outputs[LogB::class.java])
    }
}
