/*
 * Gson adapter that reads JSON null as an empty string and writes a null value as an empty string,
 * so strings passing through it are never null.
 */
package app.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class StringTypeAdapter : TypeAdapter<String>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): String {
        var value = ""
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed to advance the reader past it.
            reader.nextNull()
            return value
        }
        // Gson's nextString also accepts number tokens; objects, arrays or booleans make it throw
        // IllegalStateException.
        value = reader.nextString()
        return value
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: String?) {
        val v: String? = value ?: ""
        writer.value(v)
    }
}
