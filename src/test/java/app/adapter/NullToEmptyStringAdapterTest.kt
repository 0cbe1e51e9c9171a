/*
 * Checks NullToEmptyStringAdapter registered for String in a Gson built with serializeNulls,
 * reading and writing a one-field holder. A present string passes through unchanged.
 */
package app.adapter

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** JSON nulls in string fields read and write as "". */
class NullToEmptyStringAdapterTest {
    private class Holder(val name: String?)

    private val gson = GsonBuilder().serializeNulls().registerTypeAdapter(String::class.java, NullToEmptyStringAdapter()).create()

    @Test
    fun nullReadsAndWritesAsEmpty() {
        assertEquals("", gson.fromJson("{\"name\":null}", Holder::class.java).name)
        assertEquals("x", gson.fromJson("{\"name\":\"x\"}", Holder::class.java).name)
        /**
         * A Kotlin null in the field is written as an empty string, so the key is kept with ""
         * rather than null.
         */
        assertEquals("{\"name\":\"\"}", gson.toJson(Holder(null)))
    }
}
