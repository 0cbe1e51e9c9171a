package correction.worker

/** The request CorrectionWorker makes, stored by name under "type": POST a new correction, PATCH an edited one. */
enum class CorrectionType {
    POST,
    PATCH
}
