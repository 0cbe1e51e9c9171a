/*
 * Builds a static table that maps EventType ordinals to case numbers 1 through 11, for switching
 * over EventType by ordinal.
 */
package app.activitylist;

import events.EventType;

public abstract class EventTypeSwitchMap {
   public static final int[] $SwitchMap$events$EventType;

   static {
      // Sized to the number of EventType constants; any slot not assigned below stays 0, which
      // matches no case.
      int[] ordinals = new int[EventType.values().length];
      try {
         // Each entry stores a case number at an ordinal index; for example, ordinal 4 gets 2 and
         // ordinal 0 gets 3.
         ordinals[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[0] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[2] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[9] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[8] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[10] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[7] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[5] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[6] = 11;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$events$EventType = ordinals;
   }
}
