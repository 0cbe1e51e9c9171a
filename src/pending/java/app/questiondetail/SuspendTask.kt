/*
 * Bundles several unrelated suspending jobs into one callable object, choosing the body by kind
 * and casting target and argument to the types that branch expects. Some branches fetch or compute
 * a result: an AI answer, residence work on the IO dispatcher, or a search run. Others hold UI
 * state open until a channel delivers a value, undoing that state in a finally block even when the
 * wait is cancelled. Callers must pair each kind with matching target and argument types, or the
 * casts throw ClassCastException.
 */
package app.questiondetail

import android.os.Looper
import androidx.fragment.app.CallbackRunnable
import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import contextmenu.MenuSession
import contextmenu.MenuStateHolder
import contextmenu.ToolbarRequest
import coroutinetasks.ScopedTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.residence.ResidenceSettingsViewModel
import app.tasks2.DispatchRunnable
import search.ErrorResult
import search.SearchExecutor
import search.SearchOutcome
import textactions.ActionModeHost
import textactions.ActionModeSession
import textactions.DefaultTextActionCallback
import textactions.FloatingActionModeCallback
import textactions.TextActionCallback
import textactions.ToolbarAction

// kind selects which suspending body runs when the task is invoked.
class SuspendTask : suspend () -> Any? {
    /**
     * Values 0 to 3 come from the three-argument constructor; the search constructor sets 4, which
     * falls to the else branch.
     */
    val kind: Int
    val target: Any?
    val argument: Any?

    constructor(target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val repository = (target as QuestionDetailPresenter).repository
                val id = (argument as AiAnswerEntity).id
                return repository.remoteSource.service.loadAiAnswer(id)
            }
            1 -> {
                val residenceModel = (target as ResidenceSettingsViewModel).residenceModel
                val myResidenceEntity = argument as MyResidenceEntity
                // The work for this entity is handed to a ScopedTask and run on Dispatchers.IO;
                // the caller resumes with its result.
                return withContext(Dispatchers.IO, ScopedTask(residenceModel, myResidenceEntity, 28))
            }
            2 -> {
                // Shows a floating action mode on the view's thread and waits until it is dismissed.
                val host = target as ActionModeHost
                val toolbarState = host.toolbarState
                val view = host.view
                val session = ActionModeSession()
                val request = argument as ToolbarRequest
                var callback: TextActionCallback = DefaultTextActionCallback(session, ToolbarAction(host, request, 0), ToolbarAction(host, request, 1), view)
                val wrapper = host.callbackWrapper
                // A wrapper supplied by the host may replace the default callback; a null result
                // keeps the default.
                if (wrapper != null) {
                    val wrapped = wrapper.invoke(callback) as TextActionCallback?
                    if (wrapped != null) {
                        callback = wrapped
                    }
                }
                // Off the view's looper, the action mode is started by posting a runnable cached
                // on the host. On the looper, startActionMode is called directly, and a null mode
                // ends the task at once without waiting.
                if (Looper.myLooper() != view.handler?.looper) {
                    var createActionMode = host.createActionMode
                    if (createActionMode == null) {
                        createActionMode = CallbackRunnable(host, callback, session, 21)
                        host.createActionMode = createActionMode
                    }
                    view.post(createActionMode)
                } else {
                    val mode = view.startActionMode(FloatingActionModeCallback(callback), 1) ?: return Unit
                    host.actionMode = mode
                }
                try {
                    // Suspends until the session channel delivers a value or the coroutine is
                    // cancelled; in both cases the finally block runs.
                    session.channel.receive()
                } finally {
                    toolbarState.reset()
                    // Teardown mirrors startup: finishing is posted when off the view's thread. A
                    // start runnable still pending is then removed, so a mode cannot open after
                    // the task ends.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var finishActionMode = host.finishActionMode
                        if (finishActionMode == null) {
                            finishActionMode = DispatchRunnable(host, 3)
                            host.finishActionMode = finishActionMode
                        }
                        view.post(finishActionMode)
                    } else {
                        host.actionMode?.finish()
                    }
                    val createActionMode = host.createActionMode
                    if (createActionMode != null) {
                        view.removeCallbacks(createActionMode)
                    }
                    host.actionMode = null
                }
                return Unit
            }
            3 -> {
                // Publishes the session while it is open.
                val menuSession = argument as MenuSession
                val state = (target as MenuStateHolder).state
                try {
                    state.value = menuSession
                    // The session stays published while this waits; the finally clears it even if
                    // the wait is cancelled.
                    menuSession.closeChannel.receive()
                } finally {
                    state.value = null
                }
                return Unit
            }
            else -> {
                val searchExecutor = argument as SearchExecutor
                // Any throwable from the search becomes an ErrorResult carrying the current count,
                // so this branch returns instead of throwing.
                val outcome: SearchOutcome = try {
                    SearchExecutor.execute(searchExecutor, true)
                } catch (th: Throwable) {
                    ErrorResult(th, searchExecutor.countSource().count())
                }
                // The second value of the pair is always true.
                return outcome to true
            }
        }
    }

    constructor(searchExecutor: SearchExecutor) {
        this.kind = 4
        this.target = null
        this.argument = searchExecutor
    }
}
