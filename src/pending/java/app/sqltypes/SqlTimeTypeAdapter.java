/*
 * Lets Gson read and write java.sql.Time as 12-hour text in the pattern hh:mm:ss a, so in an
 * English locale 14:05:09 becomes 02:05:09 PM; the default locale and time zone apply. The factory
 * returns an adapter only for exactly java.sql.Time, and each adapter has its own SimpleDateFormat
 * guarded by synchronizing on the adapter.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import json.JsonFailure;

public final class SqlTimeTypeAdapter extends TypeAdapter {
   public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override
      public final TypeAdapter create(Gson owner, TypeToken ttypeToken) {
         return ttypeToken.getRawType() == Time.class?new SqlTimeTypeAdapter():null;
      }
   };
   public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

   private SqlTimeTypeAdapter() {}

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if(reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         String text = reader.nextString();
         Time result;
         synchronized(this) {
            SimpleDateFormat format = this.timeFormat;
            TimeZone originalZone = format.getTimeZone();

            Time parsedTime;
            try {
               Date parsed;
               parsed = this.timeFormat.parse(text);
               // The pattern has no date fields, so they default to the epoch day and the Time
               // keeps only the clock time in the default zone.
               parsedTime = new Time(parsed.getTime());
            } catch (ParseException e) {
               // Failure carries code 9 and the JSON path of the offending value, with the
               // ParseException kept as the cause.
               throw new JsonFailure(9, "Failed parsing \'" + text + "\' as SQL Time; at path " + reader.getPreviousPath(), e);
            } finally {
               this.timeFormat.setTimeZone(originalZone);
            }

            result = parsedTime;
         }

         return result;
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Time time = (Time)value;
      if(time == null) {
         writer.nullValue();
      } else {
         String formatted;
         synchronized(this) {
            // Only the formatting needs the lock; the JSON write afterwards touches no shared
            // field.
            formatted = this.timeFormat.format(time);
         }

         writer.value(formatted);
      }
   }
}
