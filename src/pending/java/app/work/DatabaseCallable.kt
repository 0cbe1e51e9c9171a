/*
 * Runs one of two tasks chosen by source4, casting the other three fields to whatever that task
 * needs. With 0, it submits a DispatchRunnable to a GiftStepType's executor and returns the submit
 * result. Any other value runs an id query, adds the ids to the given list and returns the lookup
 * for the selection.
 */
package app.work

import app.dispatch3.DispatchRunnable
import app.playback.TaskHolder
import app.query.IdQuery
import app.result.AppRouter
import app.result.ListenerRegistry
import java.util.concurrent.Callable

class DatabaseCallable(
    val source1: Any,
    val source2: Any,
    val source3: Any,
    val source4: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (this.source4) {
            0 -> {
                val task = source1 as GiftStepType
                val request = source2 as Callable<*>
                return task.executor.submit(DispatchRunnable(request, source3 as TaskHolder, 6))
            }
            else -> {
                val manager = this.source1 as ListenerRegistry
                val outList = this.source2 as ArrayList<Any?>
                val selection = this.source3 as String
                val database = manager.database
                val dao = database.A()
                val ids = AppRouter.runQuery(dao.db, true, false, IdQuery(selection, 20))
                // The caller's list is filled as a side effect before the lookup result is
                // returned.
                outList.addAll(ids as List<Any?>)
                return database.z().findById(selection)
            }
        }
    }
}
