/*
 * Builds once at class load a table with one slot per UpdateState constant. Slot 0 gets 1, slot 1
 * gets 2, and any further slots stay 0.
 */
package app.dialog;

import app.update.UpdateState;

// Switch lookup table for UpdateState.
public abstract class UpdateStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[UpdateState.values().length];
        try {
            // Reading FINISHED is the guarded access; if it fails, NoSuchFieldError is caught and
            // that slot stays 0.
            UpdateState state = UpdateState.FINISHED;
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            UpdateState state = UpdateState.FINISHED;
            mapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
