/*
 * Builds a switch table sized to ProgressStatus.values() that gives five fixed slots the case
 * numbers 1 to 5; any slot not written stays 0.
 */
package app.questiondetail2;

import status.ProgressStatus;

public abstract class StatusMapping {
    public static final int[] $SwitchMap$status$ProgressStatus;

    static {
        // The indexes are fixed numbers, not ordinal() calls, so ProgressStatus needs at least
        // five constants or the write to index 4 throws.
        int[] statusMap = new int[ProgressStatus.values().length];
        try {
            ProgressStatus state = ProgressStatus.NOT_STARTED;
            // Slot 3 gets 1, slot 4 gets 2, slot 1 gets 3, slot 2 gets 4 and slot 0 gets 5. So a
            // value in slot 0 selects case 5.
            statusMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ProgressStatus state = ProgressStatus.NOT_STARTED;
            statusMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ProgressStatus state = ProgressStatus.NOT_STARTED;
            statusMap[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ProgressStatus state = ProgressStatus.NOT_STARTED;
            statusMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ProgressStatus state = ProgressStatus.NOT_STARTED;
            // Each write has its own try, so a NoSuchFieldError on one entry still lets the rest
            // be filled.
            statusMap[0] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$status$ProgressStatus = statusMap;
    }
}
