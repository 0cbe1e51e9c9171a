/*
 * Fills three switch tables in one static block: one for ProgressStatus with the same slot-to-case
 * layout as StatusMapping, one for TranslatedBy, and one for ContentMode. Only the first two are
 * kept in fields. Each entry is written inside its own try, so a NoSuchFieldError skips that entry
 * alone.
 */
package app.questiondetail2;

import com.bratetra.alrovio.data.entity.TranslatedBy;

import modes.ContentModeCompanion;

import status.ContentMode;
import status.ProgressStatus;

public abstract class TranslatorMaps {
    public static final int[] $SwitchMap$status$ProgressStatus;
    public static final int[] $SwitchMap$com$lang8$alrovio$data$entity$TranslatedBy;

    static {
        int[] statusMap = new int[ProgressStatus.values().length];
        try {
            // Unlike the entries after it, this write reads no ProgressStatus field, so nothing
            // inside this try touches the enum.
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
            statusMap[0] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$status$ProgressStatus = statusMap;
        // This table uses real ordinal() values, so Google maps to case 1 and Deepl to case 2
        // wherever those constants sit in the enum.
        int[] translatorMap = new int[TranslatedBy.values().length];
        try {
            // A missing Google constant would raise NoSuchFieldError here and leave that slot at
            // 0.
            translatorMap[TranslatedBy.Google.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            translatorMap[TranslatedBy.Deepl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$lang8$alrovio$data$entity$TranslatedBy = translatorMap;
        // This map is filled but never stored in a field.
        int[] modeMap = new int[ContentMode.values().length];
        try {
            // Slots 0 and 1 are written by fixed index, so ContentMode must have at least two
            // constants.
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ContentModeCompanion companion = ContentMode.companion;
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
