package app.billing2

/**
 * Holds only the owner, so each run() calls loadProfileAndSync afresh.
 */
class SyncContinuation(private val owner: BillingViewModel) {
    // Resumes loadProfileAndSync after a suspension
    suspend fun run() = owner.loadProfileAndSync()
}
