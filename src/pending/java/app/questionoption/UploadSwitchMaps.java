/*
 * Builds int tables indexed by enum ordinal that map each listed constant to a 1-based case
 * number; entries left at 0 fall to a switch's default branch. Each write sits in its own try that
 * ignores NoSuchFieldError, so one failing entry does not stop the rest.
 */
package app.questionoption;

import kind.ItemKind;
import kindsupport.ItemKindCompanion;
import work.WorkState;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class UploadSwitchMaps {
    /**
     * Both fields are assigned once in the static initializer, and JVM class initialization makes
     * them visible to every thread that uses the class.
     */
    public static final int[] $SwitchMap$app$questionoption$PostAction;
    public static final int[] $SwitchMap$app$questionoption$Priority;

    static {
        // Ordinal 0 maps to case 1 and ordinal 1 to case 2. PostAction needs at least two
        // constants, because an out-of-range index throws ArrayIndexOutOfBoundsException, which
        // the catch blocks do not cover.
        int[] is = new int[PostAction.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            PostAction postAction = PostAction.POST;
            is[1] = 2;
        } catch (NoSuchFieldError e1) {}
        // WorkState ordinals 0, 2, 3, 5, 1 and 4 get cases 1 through 6 in that order, so ordinal 5
        // maps to case 4; writing index 5 needs at least six constants.
        int[] is1 = new int[WorkState.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            WorkState workState = WorkState.ENQUEUED;
            is1[2] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            WorkState workState = WorkState.ENQUEUED;
            is1[3] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            WorkState workState = WorkState.ENQUEUED;
            is1[5] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            WorkState workState = WorkState.ENQUEUED;
            is1[1] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            WorkState workState = WorkState.ENQUEUED;
            is1[4] = 6;
        } catch (NoSuchFieldError e1) {}
        // This table, sized by ItemKind, is built but never stored in a field.
        int[] is2 = new int[ItemKind.values().length];
        try {
            // ItemKind ordinals 1, 9 and 6 get cases 1, 2 and 3; writing index 9 needs at least
            // ten ItemKind constants.
            is2[1] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            ItemKindCompanion companion = ItemKind.Companion;
            is2[9] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            ItemKindCompanion companion = ItemKind.Companion;
            is2[6] = 3;
        } catch (NoSuchFieldError e1) {}
        // Lookups through this field use PostAction ordinals.
        $SwitchMap$app$questionoption$PostAction = is;
        // Priority ordinal 0 maps to case 1 and ordinal 1 to case 2.
        int[] is3 = new int[Priority.values().length];
        try {
            is3[0] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            Priority priority = Priority.PRIORITY_BALLOON;
            is3[1] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$questionoption$Priority = is3;
    }
}
