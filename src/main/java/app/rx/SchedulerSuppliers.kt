package app.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers that the app's streams subscribe on, under the names their callers use. */
object SchedulerSuppliers {
    @JvmField
    val SINGLE: Scheduler = Schedulers.single()

    @JvmField
    val COMPUTATION: Scheduler = Schedulers.computation()

    /** Blocking work (network, disk) runs on the I/O pool. */
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val background: Scheduler = io

    @JvmField
    val BACKGROUND: Scheduler = io
}
