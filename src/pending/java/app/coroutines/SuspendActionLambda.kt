/*
 * Runs one of five suspend bodies chosen by caseIndex, and casts subject and argument to the types
 * that case needs. The cases load DataStore state, show a floating text action mode until it is
 * closed, handle an AI answer by id, publish a context menu session until it is dismissed, or run
 * residence work on the IO dispatcher. The single-argument constructor builds case 0 with the
 * store as its argument. Cases 1 and 3 suspend on a channel and undo their setup in finally
 * blocks, so their cleanup also runs when the coroutine is cancelled.
 */
package app.coroutines

import android.os.Looper
import android.view.ActionMode
import android.view.View
import androidx.fragment.app.e_2
import app.coroutine.MultiSuspendLambda
import app.coroutines3.SnapshotStateImpl
import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import contextmenu.ContextMenuRequest
import contextmenu.ContextMenuSession
import contextmenu.ContextMenuState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import residence.ResidenceSettingsViewModel
import textmenu.ActionModeCallbackAdapter
import textmenu.CloseSignal
import textmenu.HostRunnable
import textmenu.MenuItemAction
import textmenu.TextActionModeHost
import textmenu.TextMenuCallback
import textmenu.TextMenuCallbackImpl

/**
 * Suspend block shared by several call sites; [caseIndex] selects which one runs.
 */
class SuspendActionLambda(
    val subject: Any?,
    val argument: Any?,
    val caseIndex: Int
) : suspend () -> Any? {
    constructor(store: DataStore) : this(null, store, 0)

    override suspend fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val store = argument as DataStore
                // On failure, keep the error together with the current version.
                val result: ResultState<*> = try {
                    store.loadState(true) as ResultState<*>
                } catch (e: Throwable) {
                    ErrorResult(store.coordinator().currentVersion(), e)
                }
                // Returns a Pair whose second value is always true, whether the load succeeded or
                // failed.
                return result to true
            }
            1 -> {
                val host = subject as TextActionModeHost
                val menuObserver = host.menuObserver
                val view = host.view

                val closeSignal = CloseSignal()
                val request = argument as ContextMenuRequest
                var callback: TextMenuCallback = TextMenuCallbackImpl(
                    closeSignal,
                    MenuItemAction(host, request, 0),
                    MenuItemAction(host, request, 1),
                    view
                )
                // If the transform returns null, the original callback is kept.
                host.callbackTransform?.let { callback = (it(callback) as TextMenuCallback?) ?: callback }

                // Start the action mode here, or post it to the view's thread.
                if (Looper.myLooper() != view.handler?.looper) {
                    var showRunnable = host.showRunnable
                    // The show runnable is cached on the host and reused. This lets cleanupAction
                    // remove it from the view's queue later.
                    if (showRunnable == null) {
                        showRunnable = e_2(host, callback, closeSignal, 27)
                        host.showRunnable = showRunnable
                    }
                    view.post(showRunnable)
                } else {
                    // This branch runs when the current looper equals the view handler's looper,
                    // including when both are null. If no action mode starts, the block returns at
                    // once, with no waiting and no cleanup.
                    val actionMode = view.startActionMode(ActionModeCallbackAdapter(callback), ActionMode.TYPE_FLOATING)
                        ?: return Unit
                    host.actionMode = actionMode
                }

                try {
                    // Suspends until the close signal's channel delivers a value.
                    closeSignal.channel.receive()
                } finally {
                    menuObserver.onMenuClosed()
                    cleanupAction(host, view)
                }
                return Unit
            }
            2 -> {
                val presenter = subject as QuestionDetailPresenter
                val useCase = presenter.useCase
                val id = (argument as AiAnswerEntity).id
                return useCase.repository.api.handleAiAnswer(id)
            }
            3 -> {
                val state = subject as ContextMenuState
                val continuation = argument as ContextMenuSession
                val sessionState = state.sessionState
                try {
                    (sessionState as SnapshotStateImpl<Any?>).setValue(continuation)
                    // The session stays published in sessionState until something arrives on its
                    // dismiss channel. It is then reset to null.
                    continuation.dismissChannel.receive()
                } finally {
                    (sessionState as SnapshotStateImpl<Any?>).setValue(null)
                }
                return Unit
            }
            else -> {
                val residenceSettingsViewModel = subject as ResidenceSettingsViewModel
                val residence = argument as MyResidenceEntity
                // Runs on Dispatchers.IO, and the caller resumes with whatever that lambda
                // returns.
                return withContext(
                    Dispatchers.IO,
                    MultiSuspendLambda(
                        residenceSettingsViewModel.repository,
                        residence,
                        null,
                        19
                    )
                )
            }
        }
    }
    /**
     * Called from case 1's finally block, so it runs after a normal close and after cancellation.
     * The pending show runnable is removed and dropped whichever branch is taken.
     */
    private fun cleanupAction(host: TextActionModeHost, view: View) {
        // Dismiss the action mode. A posted hide reads host.actionMode when it runs, so the
        // reference is cleared here only where the mode is finished at once.
        if (Looper.myLooper() != view.handler?.looper) {
            var hideRunnable = host.hideRunnable
            if (hideRunnable == null) {
                hideRunnable = HostRunnable(host, 0)
                host.hideRunnable = hideRunnable
            }
            view.post(hideRunnable)
        } else {
            host.actionMode?.finish()
            host.actionMode = null
        }
        host.showRunnable?.let { view.removeCallbacks(it) }
        host.showRunnable = null
    }
}
