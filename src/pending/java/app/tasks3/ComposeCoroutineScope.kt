/*
 * Provides a coroutine scope whose context is built lazily on first access from the parent
 * context, a new child Job and the extra elements, and which is cancelled when the remember
 * lifecycle forgets it. The getter and cancelScope coordinate through contextCache under a lock on
 * the instance. If cancelScope runs before any context exists, it stores the cancelledContext
 * marker, so the next getter call builds a context whose Job is already cancelled. When the parent
 * context holds an ErrorContext element, a ScopeExceptionHandler wrapping it joins the built
 * context.
 */
package app.tasks3

import diagnostics.ErrorContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class ComposeCoroutineScope(
    val parentContext: CoroutineContext,
    val extraContext: CoroutineContext
) : CoroutineScope, RememberListener {

    val self = this

    /**
     * Volatile so that the unlocked first read in the getter sees a context published under the
     * lock by another thread.
     */
    @Volatile
    var contextCache: CoroutineContext? = null

    override val coroutineContext: CoroutineContext
        get() {
            return contextCache.let {
                if (it == null || it === cancelledContext) {
                    val errorContext = parentContext[ErrorContext.key]
                    val exceptionHandler: CoroutineContext = errorContext?.let { element ->
                        ScopeExceptionHandler(CoroutineExceptionHandler.Key, element, this)
                    } ?: EmptyCoroutineContext
                    // The cache is checked again under the lock, so two threads that both passed
                    // the first check still share one Job; the handler built before the lock may
                    // then go unused.
                    synchronized(self) {
                        contextCache.let { cache ->
                            when {
                                // Passing parentContext[Job] makes the new Job a child of any
                                // parent job, so cancelling the parent also cancels this scope;
                                // with no parent job it is a root Job.
                                cache == null -> (parentContext + Job(parentContext[Job]) + extraContext + exceptionHandler).also {
                                    contextCache = it
                                }
                                cache === cancelledContext -> {
                                    (parentContext + Job(parentContext[Job]).also {
                                        it.cancel(ScopeCancelledException(0))
                                    } + extraContext + exceptionHandler).also { contextCache = it }
                                }
                                else -> cache
                            }
                        }
                    }
                } else it
            }
        }

    fun cancelScope() {
        synchronized(self) {
            contextCache.let {
                if (it == null) {
                    contextCache = cancelledContext
                } else {
                    it.cancel(ScopeCancelledException(0))
                }
            }
        }
    }

    override fun onRemembered() {}

    override fun onForgotten() {
        cancelScope()
    }

    override fun onReused() {}

    companion object {
        // Marks a scope that was cancelled before its context was first built.
        val cancelledContext = AcknowledgeScope()
    }
}
