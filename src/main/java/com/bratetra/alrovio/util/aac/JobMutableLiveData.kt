package com.bratetra.alrovio.util.aac

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A MutableLiveData that runs its loader on the main thread each time it becomes active (an
 * observer starts watching) and cancels the running loader when it becomes inactive. The loader
 * gets this live data both as receiver and as argument, and decides itself whether to load again.
 */
class JobMutableLiveData<T>(
    private val loader: suspend JobMutableLiveData<T>.(JobMutableLiveData<T>) -> Unit
) : MutableLiveData<T>() {

    private var job: Job? = null

    override fun onActive() {
        super.onActive()
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch { loader(this@JobMutableLiveData) }
    }

    override fun onInactive() {
        super.onInactive()
        job?.cancel()
        job = null
    }
}
