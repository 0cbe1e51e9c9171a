/*
 * Stores cues in one ArrayList sorted by start time and answers time queries by scanning from the
 * front, stopping at the first cue that starts after the queried time. addCue keeps that order;
 * getCues, nextChangeUs and getPreviousCueEnd read it for active texts and nearby boundaries;
 * removeCuesBefore prunes finished cues.
 */
package app.subtitle.cues;

import java.util.ArrayList;

import collect.ByFunctionOrdering;
import collect.CompoundOrdering;
import collect.ImmutableList;
import collect.ImmutableListBuilder;
import collect.ImmutableListIterator;
import collect.NaturalOrdering;
import collect.RegularImmutableList;
import collect.ReverseNaturalOrdering;
import functions.IndexedFunction;
import subtitle.Cue;
import app.util.DialogHelper;

public final class ListCueTimeline implements CueTimeline {

    /**
     * Orders active cues by a first key ascending, breaking ties by a second key descending.
     */
    public static final CompoundOrdering cueOrdering;

    static {
        IndexedFunction startTimeFunction = new IndexedFunction(7);
        ByFunctionOrdering startOrdering = new ByFunctionOrdering(startTimeFunction, NaturalOrdering.INSTANCE);

        IndexedFunction endTimeFunction = new IndexedFunction(8);
        ByFunctionOrdering endOrdering = new ByFunctionOrdering(endTimeFunction, ReverseNaturalOrdering.INSTANCE);

        cueOrdering = new CompoundOrdering(startOrdering, endOrdering);
    }

    /**
     * Invariant: ascending by startTimeUs, equal starts in insertion order; every early break
     * relies on it.
     */
    public final ArrayList cues = new ArrayList();

    /**
     * Returns the sooner of the earliest end among cues active at timeUs and the first start after
     * timeUs, else Long.MIN_VALUE. E.g. cues [0,10), [5,20), [30,40): 7 gives 10, 25 gives 30.
     */
    @Override
    public final long nextChangeUs(long timeUs) {
        // -9223372036854775807L marks an unset time.
        long changeTimeUs = -9223372036854775807L;
        int i = 0;
        while (true) {
            ArrayList list = this.cues;
            if (i >= list.size()) {
                break;
            }
            long startTimeUs = ((Cue) list.get(i)).startTimeUs;
            long endTimeUs = ((Cue) list.get(i)).endTimeUs;
            if (timeUs >= startTimeUs) {
                if (timeUs < endTimeUs) {
                    if (changeTimeUs == -9223372036854775807L) {
                        changeTimeUs = endTimeUs;
                    } else {
                        changeTimeUs = Math.min(changeTimeUs, endTimeUs);
                    }
                }
            } else {
                if (changeTimeUs == -9223372036854775807L) {
                    changeTimeUs = startTimeUs;
                } else {
                    changeTimeUs = Math.min(changeTimeUs, startTimeUs);
                }
                break;
            }
            i++;
        }
        if (changeTimeUs == -9223372036854775807L) {
            return Long.MIN_VALUE;
        }
        return changeTimeUs;
    }

    /**
     * Returns the text of each cue with start <= timeUs < end, in cueOrdering order.
     */
    @Override
    public final ImmutableList getCues(long timeUs) {
        ArrayList list = this.cues;
        if (list.isEmpty() || timeUs < ((Cue) list.get(0)).startTimeUs) {
            ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
            return RegularImmutableList.EMPTY;
        }
        ArrayList activeCues = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Cue cue = (Cue) list.get(i);
            if (timeUs >= cue.startTimeUs && timeUs < cue.endTimeUs) {
                activeCues.add(cue);
            }
            // A cue starting after timeUs ends the scan, since later cues start no earlier.
            if (timeUs < cue.startTimeUs) {
                break;
            }
        }
        RegularImmutableList sorted = ImmutableList.sortedCopyOf(cueOrdering, activeCues);
        ImmutableListBuilder builder = ImmutableList.builder();
        for (int i = 0; i < sorted.size; i++) {
            builder.add(((Cue) sorted.get(i)).text);
        }
        return builder.build();
    }

    /**
     * Requires a set start and duration, inserts after the last cue whose start is not greater,
     * and returns whether previousStreamTimeAdjustUs lies in [start, end). E.g. starts [0,5,5,30]
     * plus start 5 inserts at index 3.
     */
    @Override
    public final boolean addCue(Cue cue, long previousStreamTimeAdjustUs) {
        long startTimeUs = cue.startTimeUs;
        DialogHelper.checkArgument(startTimeUs != -9223372036854775807L);
        DialogHelper.checkArgument(cue.durationUs != -9223372036854775807L);
        boolean isActive = false;
        if (startTimeUs <= previousStreamTimeAdjustUs && previousStreamTimeAdjustUs < cue.endTimeUs) {
            isActive = true;
        }
        ArrayList list = this.cues;
        int size = list.size();
        for (int i = size - 1; i >= 0; i--) {
            if (startTimeUs >= ((Cue) list.get(i)).startTimeUs) {
                list.add(i + 1, cue);
                return isActive;
            }
        }
        list.add(0, cue);
        return isActive;
    }

    @Override
    public final void clear() {
        this.cues.clear();
    }

    /**
     * Returns the latest boundary not after timeUs, from ends of finished cues and starts of
     * running ones, or the unset marker before the first cue. E.g. cues [0,10), [5,20), [30,40): 7
     * gives 5, 25 gives 20.
     */
    @Override
    public final long getPreviousCueEnd(long timeUs) {
        ArrayList list = this.cues;
        if (list.isEmpty() || timeUs < ((Cue) list.get(0)).startTimeUs) {
            return -9223372036854775807L;
        }
        long changeTimeUs = ((Cue) list.get(0)).startTimeUs;
        for (int i = 0; i < list.size(); i++) {
            long startTimeUs = ((Cue) list.get(i)).startTimeUs;
            long endTimeUs = ((Cue) list.get(i)).endTimeUs;
            if (endTimeUs <= timeUs) {
                changeTimeUs = Math.max(changeTimeUs, endTimeUs);
            } else if (startTimeUs > timeUs) {
                break;
            } else {
                changeTimeUs = Math.max(changeTimeUs, startTimeUs);
            }
        }
        return changeTimeUs;
    }

    /**
     * Deletes cues that started and ended before timeUs, stopping at the first cue starting after
     * it; a cue ending exactly at timeUs stays. E.g. those cues with timeUs 15 lose only [0,10).
     */
    @Override
    public final void removeCuesBefore(long timeUs) {
        int i = 0;
        while (true) {
            ArrayList list = this.cues;
            if (i < list.size()) {
                long startTimeUs = ((Cue) list.get(i)).startTimeUs;
                if (timeUs <= startTimeUs || timeUs <= ((Cue) list.get(i)).endTimeUs) {
                    if (timeUs >= startTimeUs) {
                        i++;
                    } else {
                        return;
                    }
                } else {
                    list.remove(i);
                    // These cancel, so index i is rechecked after removal shifts the next cue into
                    // it.
                    i--;
                    i++;
                }
            } else {
                return;
            }
        }
    }

}
