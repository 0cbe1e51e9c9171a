/*
 * Holds one int array indexed by ItemKind ordinal. Only ordinal 6 maps to case 1; every other
 * entry stays 0, which selects a switch's default branch.
 */
package app.questionoption;

import kind.ItemKind;
import kindsupport.ItemKindCompanion;

// Ordinal lookup table used by switch statements over ItemKind.
public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$kind$ItemKind;

    static {
        int[] is = new int[ItemKind.values().length];
        try {
            ItemKindCompanion companion = ItemKind.Companion;
            // A NoSuchFieldError here is caught and ignored, which leaves the entry 0.
            is[6] = 1;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$kind$ItemKind = is;
    }
}
