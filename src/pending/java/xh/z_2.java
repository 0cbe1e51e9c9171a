/*
 * Adapter for untyped JSON. Reading turns arrays into ArrayLists and objects into LinkedHashMaps
 * that keep key order. Strings become String, booleans Boolean and null null, while numbers go to
 * the b strategy. Writing emits JSON null for null and otherwise defers to the adapter that a
 * reports for the object's runtime class.
 */
package xh;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class z_2 extends uh.b0_2 {
    public static final w_2 c = new w_2(uh.z_2.DOUBLE, 1);
    public final uh.k_2 a;
    public final uh.z_2 b;

    public z_2(uh.k_2 a, uh.z_2 b) {
        this.a = a;
        this.b = b;
    }

    // Opens an array or object and returns its empty container; any other token gives null
    public static Object e(JsonReader jsonReader, JsonToken jsonToken) throws IOException {
        int ordinal = jsonToken.ordinal();
        // Ordinals follow Gson's JsonToken order: 0 is BEGIN_ARRAY and 2 is BEGIN_OBJECT.
        if (ordinal == 0) {
            jsonReader.beginArray();
            return new ArrayList();
        }
        if (ordinal != 2) {
            return null;
        }
        jsonReader.beginObject();
        return new LinkedHashMap();
    }

    // Reads nested arrays and objects without recursion, keeping the enclosing containers on a stack
    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        Object current = e(jsonReader, token);
        if (current == null) {
            return d(jsonReader, token);
        }
        ArrayDeque stack = new ArrayDeque();
        while (true) {
            if (jsonReader.hasNext()) {
                // Inside an object each value is preceded by its name, while arrays have none, so
                // name stays null there.
                String name = current instanceof Map ? jsonReader.nextName() : null;
                JsonToken valueToken = jsonReader.peek();
                Object value = e(jsonReader, valueToken);
                boolean nested = value != null;
                if (value == null) {
                    value = d(jsonReader, valueToken);
                }
                // A child container is attached to its parent before it is filled, so later reads
                // fill it in place. A repeated object key overwrites the earlier value.
                if (current instanceof List) {
                    ((List) current).add(value);
                } else {
                    ((Map) current).put(name, value);
                }
                if (nested) {
                    stack.addLast(current);
                    current = value;
                }
            } else {
                if (current instanceof List) {
                    jsonReader.endArray();
                } else {
                    jsonReader.endObject();
                }
                // Trace for [1,{"k":2}]: 1 is added, then the map is added and the list pushed.
                // k=2 fills the map, endObject pops back to the list, and endArray with an empty
                // stack returns the list.
                if (stack.isEmpty()) {
                    return current;
                }
                current = stack.removeLast();
            }
        }
    }

    @Override
    public final void c(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        uh.b0_2 adapter = this.a.d(obj.getClass());
        // When a returns a z_2 for the runtime class, an empty JSON object is written instead of
        // passing obj back to such an adapter.
        if (!(adapter instanceof z_2)) {
            adapter.c(jsonWriter, obj);
        } else {
            jsonWriter.beginObject();
            jsonWriter.endObject();
        }
    }

    public final Serializable d(JsonReader jsonReader, JsonToken jsonToken) throws IOException {
        int ordinal = jsonToken.ordinal();
        // In JsonToken order, 5 is STRING, 6 NUMBER, 7 BOOLEAN and 8 NULL.
        if (ordinal == 5) {
            return jsonReader.nextString();
        }
        if (ordinal == 6) {
            return b.a(jsonReader);
        }
        if (ordinal == 7) {
            return Boolean.valueOf(jsonReader.nextBoolean());
        }
        if (ordinal == 8) {
            jsonReader.nextNull();
            return null;
        }
        // Any other token, such as END_ARRAY, NAME or END_DOCUMENT, cannot start a value here.
        throw new IllegalStateException("Unexpected token: " + jsonToken);
    }
}
