/*
 * Decides once, when the class loads, whether java.sql.Date can be loaded by name, and sets the
 * SQL date keys and adapter factories to match.
 */
package app.sqltypes;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeAdapters {
   public static final boolean sqlAvailable;
   public static SqlDateKey sqlDateKey;
   public static SqlDateKey sqlTimestampKey;
   public static List adapterFactories;

   static {
      boolean save;
      try {
         Class.forName("java.sql.Date");
         save = true;
      } catch (ClassNotFoundException e) {
         save = false;
      }

      sqlAvailable = save;
      // On success, the flag is true and the keys and factory list are filled; otherwise both keys
      // are null and the list is empty.
      if(save) {
         sqlDateKey = new SqlDateKey(Date.class, 0);
         sqlTimestampKey = new SqlDateKey(Timestamp.class, 1);
         // The order is Time, then Date, then Timestamp, and the wrapped list is read-only.
         List factories = Arrays.asList(new TypeAdapterFactory[]{SqlTimeTypeAdapter.FACTORY, SqlDateTypeAdapter.FACTORY, TimestampTypeAdapter.FACTORY});
         adapterFactories = Collections.unmodifiableList(factories);
      } else {
         sqlDateKey = null;
         sqlTimestampKey = null;
         adapterFactories = Collections.emptyList();
      }
   }
}
