/*
 * Shares one job cancelled at creation; children started under it end immediately.
 */
package app.async2

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

object ScopeJob {
  val cancelledJob: CompletableJob = Job().apply {
    cancel()
  }
}
