/*
 * Adapts five unrelated callback interfaces to one object that holds an index, a target and an
 * argument. Each override casts target and arg to the types its own callback needs, then forwards
 * them with index and the value passed in, so only the override that matches the stored objects
 * can run without a ClassCastException. The three constructors store the same fields; only their
 * parameter order differs.
 */
package app.controller

import android.util.Pair
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import concurrent.ResultFuture
import guard.GuardedTask
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import media.ListenerEvent
import media.Logger
import media.ValueConsumer
import player.PlaybackPosition
import player.PlayerListener
import result.ResultCallback
import session.ControllerCallback
import session.ControllerInfo
import session.SessionHost
import session.SessionResult
import session.SessionStub
import session.SessionTask
import support.Helpers
import transport.TransportTarget
import upload.UploadRunner
import work.RetryScheduler

class CallbackAdapter : ListenerEvent,
    ResultCallback,
    GuardedTask,
    ControllerCallback,
    ValueConsumer {

    /**
     * Passed unchanged to every forwarded call except execute, which passes index + 1.
     */
    val index: Int
    val target: Any
    val arg: Any

    /**
     * Typed overload for invoke, which casts target and arg back to PlaybackPosition.
     */
    constructor(index: Int, target: PlaybackPosition, arg: PlaybackPosition) {
        this.index = index
        this.target = target
        this.arg = arg
    }

    constructor(target: Any, index: Int, arg: Any) {
        this.index = index
        this.target = target
        this.arg = arg
    }

    /**
     * The position of the Int parameter is what keeps this overload apart from the (Any, Int, Any)
     * one.
     */
    constructor(target: Any, arg: Any, index: Int) {
        this.index = index
        this.target = target
        this.arg = arg
    }

    override fun onResult(result: Any?) {
        // The incoming result must be an android.util.Pair and arg a Ref.ObjectRef; any other type
        // throws ClassCastException before the call.
        DialogPresenter.a(
            target as CallbackManager,
            index,
            arg as Ref.ObjectRef<*>,
            result as Pair<*, *>,
        )
    }

    /**
     * Blocks on future.get() until the operation finishes, then turns the outcome into a
     * SessionResult. A cancelled future gives code 1. An ExecutionException gives -6 when its
     * cause is an UnsupportedOperationException and -1 otherwise. For example, a failure caused by
     * IllegalStateException sends -1.
     */
    override fun accept(result: Any?) {
        val controller = target as SessionHost
        val callbackResult = arg as ControllerInfo
        val future: Future<*> = result as ResultFuture<*>
        var sessionResult = try {
            val res = future.get() as SessionResult?
            Helpers.checkNotNull(res, "SessionResult must not be null")
            // A null result is not caught by the handlers below, so it propagates instead of
            // producing a reply.
            res!!
        } catch (cancelled: CancellationException) {
            Logger.warn("MediaSessionStub", "Session operation cancelled", cancelled)
            SessionResult(1)
        } catch (execution: ExecutionException) {
            Logger.warn("MediaSessionStub", "Session operation failed", execution)
            SessionResult(if (execution.cause is UnsupportedOperationException) -6 else -1)
        } catch (interrupted: InterruptedException) {
            Logger.warn("MediaSessionStub", "Session operation failed", interrupted)
            SessionResult(if (interrupted.cause is UnsupportedOperationException) -6 else -1)
        }

        // Every branch that returns a SessionResult reaches this call, so failures still send a
        // reply for this index.
        SessionStub.sendResult(controller, callbackResult, index, sessionResult)
    }

    override fun dispatch(controllerInfo: ControllerInfo?, sequence: Int) {
        val wrapper = target as SessionStub
        val results = arg as SessionTask
        wrapper.dispatchTask(controllerInfo, sequence, index, results)
    }

    /**
     * Returns null. The scheduled retry uses index + 1 with the flag false.
     */
    override fun execute(): Any? {
        val element = target as UploadRunner
        val destination = arg as TransportTarget
        (element.scheduler as RetryScheduler).schedule(destination, index + 1, false)
        return null
    }

    override fun invoke(p1: Any?) {
        val target: PlaybackPosition = target as PlaybackPosition
        val arg: PlaybackPosition = arg as PlaybackPosition
        val trace: PlayerListener = p1 as PlayerListener
        // Discontinuity is reported before the position change, so the listener sees them in that
        // order.
        trace.onDiscontinuity(index)
        trace.onPositionChanged(index, target, arg)
    }
}
