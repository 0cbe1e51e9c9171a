/*
 * Carries one boolean flag, set by the constructor and read through isStop; the false initializer
 * is always overwritten by the constructor.
 */
package com.bratetra.alrovio.util.event;

public class AudioRecordingStopEvent {
    public boolean isStop = false;

    public AudioRecordingStopEvent(boolean isStop) {
        this.isStop = isStop;
    }

    public boolean isStop() { return this.isStop; }
}
