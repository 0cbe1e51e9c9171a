/*
 * Fills a table sized to EntryType's constant count, mapping ordinal 6 to 1 and leaving every
 * other slot 0.
 */
package app.callbacks2;

import companions.EnumCompanion;
import types.EntryType;

/**
 * Ordinal lookup table used by switches over {@link EntryType}.
 */
public abstract class ActionSwitchMap
{
  public static final int[] $SwitchMap$types$EntryType;

  static {
    int[] entryOrdinals = new int[EntryType.values().length];
    try {
      EnumCompanion companion = EntryType.Companion;
      entryOrdinals[6] = 1;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$types$EntryType = entryOrdinals;
  }
}
