/*
 * Runs one of two upkeep jobs for a WorkManagerImpl, chosen by kind, as a no-argument function.
 * Kind 0 cancels work found under the name AnswerWorker. Any other kind cancels pending system
 * jobs and runs a DaoStatement through DbRunner. Both end by calling Schedulers.schedule with the
 * manager's config, database and schedulers.
 */
package app.dispatch

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import androidx.work.impl.WorkDatabase
import app.result.DbRunner
import app.result.Schedulers
import app.result.WorkManagerImpl
import java.util.ArrayList
import jobs.JobSchedulerCompat
import jobs.SystemJobs
import workdb.DaoStatement

class WorkerInvoker(@JvmField val manager: WorkManagerImpl, @JvmField val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val workDatabase: WorkDatabase = this.manager.workDatabase
                // The kind 0 CancelWorkRunnable is passed to the database's r method, and
                // scheduling happens only after r returns.
                workDatabase.r(
                    CancelWorkRunnable(
                        workDatabase,
                        "AnswerWorker",
                        this.manager,
                        0
                    )
                )
                Schedulers.schedule(this.manager.config, this.manager.workDatabase, this.manager.schedulers)
            }
            else -> {
                val workDatabase2 = this.manager.workDatabase
                val context = this.manager.context
                val str = SystemJobs.TAG
                // From API 34, every job of the compat scheduler is cancelled before the per-id
                // cancellation below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerCompat.getJobScheduler(context).cancelAll()
                }
                val systemService = context.getSystemService("jobscheduler") as JobScheduler?
                val jobInfoList = SystemJobs.getPendingJobs(context, systemService)
                // A null or empty pending list skips the loop; the cast throws if the list is not
                // an ArrayList.
                if (jobInfoList != null && !jobInfoList.isEmpty()) {
                    for (jobInfo in jobInfoList as ArrayList<JobInfo>) {
                        SystemJobs.cancelJob(systemService, jobInfo.id)
                    }
                }
                (DbRunner.perform(workDatabase2.z().database, false, true, DaoStatement(8)) as Number).toInt()
                Schedulers.schedule(this.manager.config, this.manager.workDatabase, this.manager.schedulers)
            }
        }
    }
}
