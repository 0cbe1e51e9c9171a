/*
 * Maps ActionKind ordinals 0 and 1 to case numbers 1 and 2; other ordinals stay 0.
 */
package app.ui.dialog;

import actions.ActionKind;
import companions.ActionKindCompanion;

public abstract class ActionKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ActionKind.values().length];
        try {
            // A NoSuchFieldError while reading the companion only leaves that slot at 0.
            ActionKindCompanion companion = ActionKind.Companion;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionKindCompanion companion = ActionKind.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
