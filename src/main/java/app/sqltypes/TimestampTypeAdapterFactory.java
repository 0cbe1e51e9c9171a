/*
 * Offers the Timestamp adapter only when the raw type is exactly Timestamp; for any other type it
 * returns null, and Gson tries other factories.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson parser, TypeToken type) {
        if (type.getRawType() != Timestamp.class) {
            return null;
        }

        // Fetched from the same Gson, so that instance's Date settings govern Timestamps too.
        TypeAdapter delegate = parser.getAdapter(Date.class);
        return new TimestampTypeAdapter(delegate);
    }
}
