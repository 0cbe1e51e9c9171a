package com.bratetra.alrovio.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope on the main thread whose job the owner clears (cancels and replaces) when it
 * is done, e.g. in ViewModel.onCleared. Classes take it by delegation to Delegate().
 */
interface MainThreadCoroutineScope : CoroutineScope {
    fun clearJob()

    class Delegate : MainThreadCoroutineScope {
        private var job: Job = Job()

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

        /** Cancels what runs in this scope; later launches run under a new job. */
        override fun clearJob() {
            job.cancel()
            job = Job()
        }
    }
}
