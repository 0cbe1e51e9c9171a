package com.bratetra.alrovio.service

import android.app.IntentService
import android.content.Intent
import androidx.work.Worker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class WorkerService : IntentService("WorkerService") {

    override fun onHandleIntent(intent: Intent?) {
        // A null intent carries no worker class, so nothing is enqueued.
        if (intent == null) return
        @Suppress("UNCHECKED_CAST")
        val workerClass = intent.getSerializableExtra("class") as Class<out Worker>
        val inputData = intent.getBundleExtra("input_data")

        val pair = OneTimeWorkRequest.Builder(workerClass)

        // Every string extra of the bundle becomes an entry of the worker's input data
        val map = linkedMapOf<String, String?>()
        // Keys whose value is not a string still get an entry, holding null; a missing bundle
        // gives empty data.
        inputData?.keySet()?.forEach { key ->
            map[key!!] = inputData.getString(key)
        }
        // The builder checks the data's size, as WorkManager does for any input data.
        val data = Data.Builder().putAll(map).build()
        pair.setInputData(data)

        // Built only after the input data is set, so the enqueued work carries it.
        val work = pair.build()
        WorkManager.getInstance(this@WorkerService).enqueue(work)
    }
}
