/*
 * Gives Gson a Timestamp adapter, built by TimestampTypeAdapterFactory around whatever adapter
 * that Gson instance holds for java.util.Date.
 */
package app.sqltypes;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/*
 Reads and writes timestamps through the adapter for java.util.Date
 */
public final class TimestampTypeAdapter extends TypeAdapter {
    /*
    Factory for creating adapter
     */
    public static final TimestampTypeAdapterFactory FACTORY = new TimestampTypeAdapterFactory();

    public final TypeAdapter delegate;

    /*
    Construct with delegate
     */
    public TimestampTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Date date = (Date) delegate.read(reader);
        // Rebuilds the value from epoch milliseconds, so it carries millisecond precision at most;
        // a null Date stays null.
        return (date != null) ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Timestamp ts = (Timestamp) value;
        // Timestamp is a Date subclass, so the delegate writes it the same way it would write any
        // Date.
        delegate.write(writer, ts);
    }
}
