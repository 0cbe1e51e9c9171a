/*
 * Serves two task roles from one set of untyped captured values. As a Continuation, then checks
 * the installation id and token tasks, fetches from the backend and may cache the fetched configs
 * before completing. As a TaskContinuation, attachCompleter posts a FetchRunnable to an executor.
 * Each role casts the five slots to different types, so an instance built for one role throws
 * ClassCastException if used for the other.
 */
package app.remoteconfig

import androidx.lifecycle.LiveData
import com.facebook.appevents.iap.FetchRunnable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import jh.FetchException
import jh.FetchFailedException
import mg.InstallationToken
import ra.RequestHandler
import z3.TaskCompleter
import z3.TaskContinuation
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function0

/**
 * Holds the captured values of either a completer attachment or a remote config fetch step.
 */
class FetchContinuation(val runner: Any?,
                        val input: Any?,
                        val key: Any?, val callback: Any?, val state: Any?) : Continuation<Any?, Task<*>>, TaskContinuation {

    /**
     * The incoming task's result is ignored. Only the captured id and token tasks are inspected,
     * id first, so an id failure is the one reported when both fail.
     */
    override fun then(task: Task<Any?>): Task<*> {
        val handler = runner as FetchHandler
        val installationIdTask = input as Task<*>
        val installationTokenTask = key as Task<*>
        val fetchTime = callback as Date
        val customHeaders = state as HashMap<*, *>
        if (!installationIdTask.isSuccessful) {
            return Tasks.forException<Any>(FetchFailedException("Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception))
        }
        if (!installationTokenTask.isSuccessful) {
            return Tasks.forException<Any>(FetchFailedException("Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception))
        }
        val installationId = installationIdTask.result as String
        val token = (installationTokenTask.result as InstallationToken).token
        try {
            val response = handler.fetchFromBackend(installationId, token, fetchTime, customHeaders)
            // Only a status of 0 stores the fetched configs before completing
            if (response.status != 0) {
                return Tasks.forResult(response)
            }
            return handler.fetchedConfigsCache.put(response.fetchedConfigs).onSuccessTask(handler.executor, ResultContinuation(response, 0))
        } catch (e: FetchException) {
            return Tasks.forException<Any>(e)
        }
    }

    override fun attachCompleter(completer: TaskCompleter): Any {
        (runner as Executor).execute(FetchRunnable(input as RequestHandler, key as String, callback as Function0<*>, state as LiveData<*>, completer, 3))
        // The completer is handed to the runnable, and this method itself returns Unit at once.
        return Unit
    }
}
