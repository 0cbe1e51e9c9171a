/*
 * Builds ordinal-to-case tables in one static initializer; each slot holds a case number from 1
 * upward, and unlisted ordinals stay 0. Four arrays are filled, for HttpMethod, WorkState,
 * EntryType and Priority, and two of them are published through the fields.
 */
package app.callbacks2;

import companions.EnumCompanion;
import types.EntryType;
import work.WorkState;

/**
 * Ordinal lookup tables used by enum switches.
 */
public abstract class ActionSwitchMaps
{
  public static final int[] $SwitchMap$app$callbacks2$HttpMethod;
  public static final int[] $SwitchMap$app$callbacks2$Priority;

  static {
    int[] methodOrdinals = new int[HttpMethod.values().length];
    try {
      methodOrdinals[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      HttpMethod post = HttpMethod.POST;
      methodOrdinals[1] = 2;
    } catch (NoSuchFieldError ignored) {}
    // WorkState ordinals map out of order: 0 to 1, 2 to 2, 3 to 3, 5 to 4, 1 to 5 and 4 to 6, so a
    // case number is not simply the ordinal plus one.
    int[] stateOrdinals = new int[WorkState.values().length];
    try {
      stateOrdinals[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      WorkState enqueued = WorkState.ENQUEUED;
      // Each catch handles only NoSuchFieldError; an enum with too few constants for an index
      // written here throws ArrayIndexOutOfBoundsException during class initialisation.
      stateOrdinals[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      WorkState enqueued = WorkState.ENQUEUED;
      stateOrdinals[3] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      WorkState enqueued = WorkState.ENQUEUED;
      stateOrdinals[5] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      WorkState enqueued = WorkState.ENQUEUED;
      stateOrdinals[1] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      WorkState enqueued = WorkState.ENQUEUED;
      stateOrdinals[4] = 6;
    } catch (NoSuchFieldError ignored) {}
    // EntryType needs at least ten constants, since ordinal 9 is written.
    int[] entryOrdinals = new int[EntryType.values().length];
    try {
      entryOrdinals[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      EnumCompanion companion = EntryType.Companion;
      entryOrdinals[9] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      EnumCompanion companion = EntryType.Companion;
      entryOrdinals[6] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$app$callbacks2$HttpMethod = methodOrdinals;
    // Priority maps ordinal 0 to 1 and ordinal 1 to 2; any further constant keeps 0.
    int[] priorityOrdinals = new int[Priority.values().length];
    try {
      priorityOrdinals[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      Priority balloon = Priority.PRIORITY_BALLOON;
      priorityOrdinals[1] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$app$callbacks2$Priority = priorityOrdinals;
  }
}
