package answer

/**
 * Phases of the answer edit screen's voice recorder, each one deciding which inputs stay usable:
 * BEGINNING plays back nothing and keeps only camera and album, INIT locks every input while the
 * recorder panel opens, RECORDING and PAUSE follow the recorder, FINALIZE gives every input back.
 */
enum class RecorderControlMode {
    BEGINNING,
    INIT,
    RECORDING,
    PAUSE,
    FINALIZE
}
