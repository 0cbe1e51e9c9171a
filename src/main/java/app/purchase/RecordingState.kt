package app.purchase

/**
 * Steps of the composer's voice recorder, in the order its controls switch by ordinal: the panel
 * opened, recording (every control locked), paused (only help stays usable), and finished
 * (everything usable again).
 */
enum class RecordingState {
    INIT, RECORDING, PAUSE, FINALIZE
}
