@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.content.Intent
import app.purchase.QuestionCreateFragment
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend lambda shared by several coroutine bodies; [kind] selects the body to run.
 */
internal class SuspendTask(
    var payload: Any?,
    val arg: Any?,
    coroutine: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, coroutine), Function2<Any?, Any?, Any?> {

    /** Resume state. */
    var label = 0

    constructor(arg: Any?, coroutine: Continuation<Any?>?, kind: Int) : this(null, arg, coroutine, kind)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = completion as Continuation<Any?>
        // Each start gets a fresh task, so one lambda object can be invoked any number of times
        // without sharing label state.
        val task = when (kind) {
            // these bodies read the lambda receiver, which is kept in payload
            0, 2, 5, 6, 10, 12, 16 -> SuspendTask(arg, coroutine, kind).also { it.payload = value }
            // These bodies only read arg, so the receiver is not kept.
            3, 4, 7, 8, 24 -> SuspendTask(arg, coroutine, kind)
            else -> SuspendTask(payload, arg, coroutine, kind)
        }
        return task as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // This rethrows if the task was started with a failed result.
                result.getOrThrow()
                label = 1
                // the body runs as an inner coroutine that resumes this one when it completes
                val body: suspend () -> Any? = { execute() }
                // If the body suspends, this returns COROUTINE_SUSPENDED. The body's result or
                // exception later arrives here as result with label 1.
                return body.startCoroutineUninterceptedOrReturn(this)
            }
            // This hands back the body's value, or rethrows the exception it finished with.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun execute(): Any? {
        return when (kind) {
            28 -> reloadImage()
            // The other kinds (library code, and app bodies that no own file passes) are in
            // SuspendTaskLibraryParts.
            else -> throw NotImplementedError()
        }
    }


    private suspend fun reloadImage(): Any? {
        val fragment = payload as QuestionCreateFragment
        withContext(Dispatchers.IO, SuspendTaskLambda(arg as Intent, fragment, null, 15))
        fragment.showThumbnails()
        fragment.updateSubmitState()
        // With no imageFilePath set there is no image to reload.
        val path = fragment.imageFilePath ?: return Unit
        val request = Picasso.get().load(File(path))
        request.memoryPolicy(MemoryPolicy.NO_STORE)
        request.networkPolicy(NetworkPolicy.NO_STORE)
        request.into(fragment.binding.attachments.imageThumbnail, null)
        return Unit
    }
}
