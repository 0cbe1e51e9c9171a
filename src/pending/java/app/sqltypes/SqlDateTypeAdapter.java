/*
 * Lets Gson read and write java.sql.Date as text in the pattern MMM d, yyyy, using the default
 * locale for month names and the default time zone. The factory returns a new adapter only for
 * exactly java.sql.Date. Each adapter owns one SimpleDateFormat and locks on itself around every
 * use, because that class is not thread-safe.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import json.JsonFailure;

public final class SqlDateTypeAdapter extends TypeAdapter {
   public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override
      public final TypeAdapter create(Gson owner, TypeToken ttypeToken) {
         return ttypeToken.getRawType() == Date.class?new SqlDateTypeAdapter():null;
      }
   };
   public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

   private SqlDateTypeAdapter() {}

   @Override
   public final Object read(JsonReader reader) throws IOException {
      // A JSON null is consumed and returned as null, which leaves the reader positioned after it.
      if(reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         String text = reader.nextString();
         java.sql.Date result;
         synchronized(this) {
            SimpleDateFormat format = this.dateFormat;
            // Saved so the finally block can restore it, because SimpleDateFormat.parse can change
            // the format's time zone.
            TimeZone originalZone = format.getTimeZone();

            java.sql.Date parsedDate;
            try {
               java.util.Date parsed;
               // Parses from the start of the text and treats the result as midnight in the
               // default zone, so the stored milliseconds depend on that zone.
               parsed = this.dateFormat.parse(text);
               parsedDate = new java.sql.Date(parsed.getTime());
            } catch (ParseException e) {
               // Wraps the failure with code 9 and the JSON path of the bad value, keeping the
               // ParseException as the cause.
               throw new JsonFailure(9, "Failed parsing \'" + text + "\' as SQL Date; at path " + reader.getPreviousPath(), e);
            } finally {
               this.dateFormat.setTimeZone(originalZone);
            }

            result = parsedDate;
         }

         return result;
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      java.sql.Date date = (java.sql.Date)value;
      if(date == null) {
         writer.nullValue();
      } else {
         String formatted;
         synchronized(this) {
            formatted = this.dateFormat.format(date);
         }

         writer.value(formatted);
      }
   }
}
