/*
 * Gson adapter for String fields that turns a JSON null into an empty string in both directions.
 */
package app.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NullToEmptyStringAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader): String {
        if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            reader.nextNull()
            return ""
        }
        return reader.nextString()
    }
    override fun write(writer: JsonWriter, value: String?) { writer.value(value ?: "") }
}
