/*
 * Binding between one Java field and its JSON property name, holding the adapters and flags used
 * to serialize and deserialize it. writeField reads the value through the getter when one is set,
 * and otherwise directly from the field. It then emits the name followed by the value, written by
 * the write adapter.
 */
package reflect.binding;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jsonbind.JsonAccessException;
import jsonbind.ValueAdapter;
import jsonreflect.AccessorDescriptions;

public final class BoundField {

    public final Method getter;

    public final ValueAdapter readAdapter;

    public final ValueAdapter writeAdapter;

    public final boolean serialized;

    public final boolean deserialized;

    public final String jsonName;

    public final String fieldName;

    public final Field field;

    public BoundField(String jsonName, Field field, Method getter, ValueAdapter writeAdapter, ValueAdapter readAdapter, boolean serialized, boolean deserialized) {
        this.getter = getter;
        this.writeAdapter = writeAdapter;
        this.readAdapter = readAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.jsonName = jsonName;
        this.field = field;
        // The name is taken from the field at construction, so field must be non-null even when a
        // getter is supplied.
        this.fieldName = field.getName();
    }

    public final void writeField(JsonWriter writer, Object keyToReplace) throws IOException, IllegalAccessException {
        Object fieldValue;
        if (getter != null) {
            try {
                // A null argument array calls the getter with no arguments.
                fieldValue = getter.invoke(keyToReplace, (Object[]) null);
            } catch (InvocationTargetException e) {
                String accessor = AccessorDescriptions.describe(getter, false);
                throw new JsonAccessException(9,
                        com.google.android.gms.measurement.internal.a_2.g("Accessor ", accessor, " threw exception"),
                        e.getCause());
            }
        } else {
            // A direct read can throw IllegalAccessException, which is declared and passes to the
            // caller.
            fieldValue = field.get(keyToReplace);
        }
        // a value that refers back to its own owner is not written
        if (fieldValue == keyToReplace) return;
        // The name is written before the adapter writes the value, as JsonWriter requires inside
        // an object.
        writer.name(jsonName);
        writeAdapter.write(writer, fieldValue);
    }

}
