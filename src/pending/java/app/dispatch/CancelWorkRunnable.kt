/*
 * Cancels each work item whose id comes back from a DbRunner query on the given name, handing each
 * id to FeedViewModel.cancelWork. Kind 0 and every other kind differ only in the query's numeric
 * argument.
 */
package app.dispatch

import androidx.work.impl.WorkDatabase
import app.result.DbRunner
import app.result.WorkManagerImpl
import queries.WorkIdQuery

class CancelWorkRunnable(@JvmField val database: WorkDatabase, @JvmField val name: String, @JvmField val manager: WorkManagerImpl, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val iterator: Iterator<*> = (DbRunner.perform(this.database.z().database, true, false, WorkIdQuery(this.name, 17)) as List<*>).iterator()
                while (iterator.hasNext()) {
                    // Each query result must be a String or the cast throws.
                    FeedViewModel.cancelWork(this.manager, iterator.next() as String)
                }
            }
            else -> {
                val iterator2: Iterator<*> = (DbRunner.perform(this.database.z().database, true, false, WorkIdQuery(this.name, 19)) as List<*>).iterator()
                while (iterator2.hasNext()) {
                    FeedViewModel.cancelWork(this.manager, iterator2.next() as String)
                }
            }
        }
    }
}
