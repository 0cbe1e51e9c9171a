package result

import androidx.work.Logger

/**
 * Log tag for input merging.
 */
object InputMergerTags {
    /**
     * Exposed as a static field so Java callers read it directly.
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("InputMerger")
}
