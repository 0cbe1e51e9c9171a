/*
 * Playback position holder whose start, end and duration are fixed at construction, while
 * position, seek state and repeat mode can change.
 */
package action;

public final class PlaybackPosition {

    /** Position that is not set. */
    public static final PlaybackPosition UNSET =
        new PlaybackPosition(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L,  /* offset= */ 0);

    public final long durationUs;
    public final long endUs;
    public final long startUs;
    public boolean isSeeking;
    public int repeatMode;
    public long pendingSeekUs;

    public final media.ScratchBuffer scratchBuffer;

    public long positionUs;

    /**
     * The fourth argument seeds positionUs and the fifth seeds repeatMode; pendingSeekUs starts at
     * the same sentinel that UNSET uses for its times.
     */
    public PlaybackPosition(long startUs, long endUs, long durationUs, long bufferedPositionUs, int offset) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.positionUs = bufferedPositionUs;
        this.repeatMode = offset;
        this.scratchBuffer = new media.ScratchBuffer(9, ((byte) 0));
        this.pendingSeekUs = -9223372036854775807L;
    }
}
