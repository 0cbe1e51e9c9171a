/*
 * Contract for a store of timed cues: add, query active text and boundaries, clear, prune.
 */
package app.subtitle.cues;

import collect.ImmutableList;
import subtitle.Cue;

public interface CueTimeline {

    boolean addCue(Cue cue, long previousStreamTimeAdjustUs);

    long nextChangeUs(long timeUs);

    ImmutableList getCues(long timeUs);

    void clear();

    long getPreviousCueEnd(long timeUs);

    void removeCuesBefore(long timeUs);
}
