package app.changepassword;

import app.work.WorkState;

public abstract class WorkStateSwitchMap {
    public static final int[] $SwitchMap$app$work$WorkState;

    static {
        int[] mapping = new int[WorkState.values().length];
        try {
            // Reading the constant lets a missing one end up in the catch below.
            WorkState state = WorkState.ENQUEUED;
            // This fixed slot matches ENQUEUED only while it keeps ordinal 2 in WorkState.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$app$work$WorkState = mapping;
    }
}
