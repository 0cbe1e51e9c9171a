/*
 * Builds int tables once at class load, mapping enum constants to small case numbers for switches.
 * They cover RunState, ActionResult, MediaAction, DialogEvent, LoadState, PlaybackState and
 * OptionKind. Each table has one slot per constant, and any slot left unwritten stays 0. Each
 * write sits in its own try block catching NoSuchFieldError, so a constant missing at run time
 * skips only that entry and the static initializer still completes.
 */
package app.answer2;

import app.audio.PlaybackState;
import app.dialogevent.DialogEvent;
import app.media.MediaAction;
import app.option.OptionKind;
import app.optionkind.OptionKindCompanion;
import app.work.RunState;

// Switch lookup tables for several enums; only the first one is kept.
public abstract class EnumSwitchMaps {
    /**
     * The one table kept in a field; it is assigned only after all five of its entries are
     * written.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots are addressed by fixed positions, not ordinal(), so they match constants only in
        // RunState's declared order. The array needs at least five slots.
        int[] runStateMapping = new int[RunState.values().length];
        try {
            // Finished table, traced: slot 3 gets 1, slots 0, 1 and 2 get 2, 3 and 4, and slot 4
            // gets 5, giving {2, 3, 4, 1, 5}.
            runStateMapping[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Reading RUNNING is the field access that can raise NoSuchFieldError here; the local
            // itself is never used.
            RunState state = RunState.RUNNING;
            runStateMapping[0] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RunState state = RunState.RUNNING;
            runStateMapping[1] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RunState state = RunState.RUNNING;
            runStateMapping[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RunState state = RunState.RUNNING;
            runStateMapping[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = runStateMapping;
        // This table and those after it live only in locals, so nothing refers to them once the
        // initializer ends.
        int[] resultMapping = new int[ActionResult.values().length];
        try {
            resultMapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ActionResult result = ActionResult.CANCEL;
            resultMapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ActionResult result = ActionResult.CANCEL;
            resultMapping[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] mediaMapping = new int[MediaAction.values().length];
        try {
            // These entries use ordinal(), so each number follows its constant wherever it is
            // declared: TakeVideo 1, RecordAudio 2, PickPhoto 3.
            mediaMapping[MediaAction.TakeVideo.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mediaMapping[MediaAction.RecordAudio.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mediaMapping[MediaAction.PickPhoto.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] eventMapping = new int[DialogEvent.values().length];
        try {
            eventMapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DialogEvent event = DialogEvent.OnPositiveButton;
            eventMapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DialogEvent event = DialogEvent.OnPositiveButton;
            // Slots 3 and 2 are filled out of order, so slot 3 holds 3 and slot 2 holds 4, giving
            // {1, 2, 4, 3}.
            eventMapping[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DialogEvent event = DialogEvent.OnPositiveButton;
            eventMapping[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        int[] loadMapping = new int[LoadState.values().length];
        try {
            loadMapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            LoadState state = LoadState.INIT;
            loadMapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            LoadState state = LoadState.INIT;
            loadMapping[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] playbackMapping = new int[PlaybackState.values().length];
        try {
            playbackMapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PlaybackState state = PlaybackState.Playable;
            playbackMapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PlaybackState state = PlaybackState.Playable;
            playbackMapping[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] optionMapping = new int[OptionKind.values().length];
        try {
            optionMapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // The guarded access for this entry is the Companion field rather than an enum
            // constant.
            OptionKindCompanion companion = OptionKind.Companion;
            optionMapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
