/*
 * Builds a switch table sized to ReactionType.values() that maps slot 6 to case 1 and slot 10 to
 * case 2; every other slot stays 0.
 */
package app.questiondetail2;

import reactions.ReactionType;

import reactiontypes.ReactionTypeCompanion;

public abstract class ReactionMapping {
    public static final int[] $SwitchMap$reactions$ReactionType;

    static {
        int[] reactionMap = new int[ReactionType.values().length];
        try {
            ReactionTypeCompanion companion = ReactionType.companion;
            // The NoSuchFieldError catch guards the read of ReactionType.companion, and writing
            // index 10 needs at least eleven constants.
            reactionMap[6] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ReactionTypeCompanion companion = ReactionType.companion;
            reactionMap[10] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$reactions$ReactionType = reactionMap;
    }
}
