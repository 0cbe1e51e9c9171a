/*
 * Packs many unrelated coroutine bodies into one suspend function type. Each instance stores a
 * case number, an integer label and an untyped payload. When invoked, it branches on the case
 * number, casts the payload to the type that case expects, and runs that case's work. The four
 * secondary constructors only rearrange their arguments into the private constructor, which fixes
 * the case for the life of the instance. Most cases return Unit after their side effects, while
 * the reading cases return whatever their call yields. Callers must pair each case number with a
 * payload of the matching type.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import authfailures.SignInCanceledException
import authfailures.SignInFailedException
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MyResidenceResponseEntity
import com.bratetra.alrovio.data.entity.NewRestSupportIssueResponseEntity
import com.bratetra.alrovio.data.entity.QuestionResponseEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import common.AppAccess
import common.NodeActions
import app.core.FlowHolder
import details.DetailViewModel
import events.EventCollector
import events.EventScreen
import fetching.FetchRepository
import framecallbacks.FrameCallbackLambda
import framehandlers.FrameTickLambda
import identity.SessionKeys
import iochecks.IoCheckLambda
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import loading.LoadRepository
import logging.Logbook
import lookup.ValueLookup
import lookupholders.LookupHolder
import messages.FragmentMessages
import network.CallAwaiter
import nodes.ActionNode
import nodes.DefaultFrameListener
import nodes.FrameLoopNode
import platform.FrameCallbackAdapter
import platform.FrameClocks
import pointer.PointerInputNode
import quality.QualitySessionStore
import quality.QualitySessionSubscriber
import remote.ApiRunner
import remotedata.RemoteDataHolder
import requests.ApiRequestLambda
import app.residence.ResidenceSettingsViewModel
import results.ApiSuccess
import retrofit2.Call
import scoped.ScopedWork
import scopedlambdas.ScopedWorkLambda
import sessions.SessionDependencies
import sessions.SessionDetails
import sessions.SessionSubscriberName
import app.signin.SignInViewModel
import signup.SignUpViewModel
import socialauth.SocialSignInHelper
import starters.TaskStarter
import storage.StoreFacade
import support.SupportIssueType
import support.SupportIssueViewModel
import tasks.SuspendTask
import views.ViewVisibility
import workqueue.PendingWork

/** Suspend block that runs one of several coroutine tasks, picked by [caseIndex]. */
class DispatchLambda private constructor(val caseIndex: Int, var label: Int, var payload: Any?) : suspend (CoroutineScope) -> Any? {

    /**
     * Always builds case 3, the frame ticking loop, with label 0 and no payload.
     */
    constructor(arity: Int, continuation: Continuation<*>?) : this(3, 0, null)

    /**
     * Keeps all three values from the caller; only cases 5, 7 and 8 read the label, as a string
     * resource id or a lookup key.
     */
    constructor(payload: Any?, label: Int, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex, label, payload)

    /**
     * Label defaults to 0, so this form suits only cases that do not read it.
     */
    constructor(payload: Any?, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex, 0, payload)

    /**
     * Case 29 matches no branch, so it reaches the else branch, which invokes the stored function
     * and returns Unit instead of its result.
     */
    constructor(function: suspend () -> Any?, continuation: Continuation<*>?) : this(29, 0, function)

    /**
     * A branch that reads the payload casts it first, so a mismatched case and payload throws
     * ClassCastException before any work starts.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                // Runs the work for the target on the Default dispatcher and suspends until that
                // block finishes; its result is dropped.
                withContext(Dispatchers.Default, BackgroundLambda(payload as BackgroundTarget, null, 0))
                return Unit
            }
            1 -> {
                NodeActions.perform(payload as ActionNode, null)
                return Unit
            }
            2 -> {
                val node = payload as FrameLoopNode
                // Waits for each signal, then for the next frame while a listener is attached.
                while (true) {
                    // Each signal leads to at most one frame wait; the branch never returns, so it
                    // ends only by cancellation or an exception.
                    node.frameSignals?.receive()
                    if (node.frameListener != null) {
                        // The listener is read again after the frame, so a listener removed during
                        // the wait gets no callback.
                        FrameClocks.clockOf(coroutineContext).awaitFrame(FrameCallbackAdapter(0, FrameCallbackLambda(22)))
                        (node.frameListener as DefaultFrameListener?)?.onFrame()
                    }
                }
            }
            3 -> {
                // Checks the scope before each frame, so cancellation is also noticed between
                // frames.
                while (scope.coroutineContext.isActive) {
                    FrameClocks.clockOf(coroutineContext).awaitFrame(FrameTickLambda(12))
                }
                return Unit
            }
            4 -> {
                val viewModel = payload as SupportIssueViewModel
                // Request variant 1 is built from the view model; only an ApiSuccess result
                // changes state, so other results leave the current issue types in place.
                val result = ApiRunner.execute(ApiRequestLambda(viewModel, null, 1))
                if (result is ApiSuccess) {
                    val body = result.body as NewRestSupportIssueResponseEntity?
                    if (body?.types != null) {
                        // Elements 0 and 1 of each entry become the two SupportIssueType fields,
                        // so an entry of two values gives one type; an entry with fewer than two
                        // elements throws.
                        viewModel.issueTypes.value = body.types.map { SupportIssueType(it[0], it[1]) }
                    }
                }
                return Unit
            }
            5 -> {
                // Here the label is used as a string resource id for the toast text.
                Toast.makeText(payload as Context, label, Toast.LENGTH_SHORT).show()
                return Unit
            }
            6 -> return (payload as StoreFacade).store.read()
            // The label is the key; case 8 reaches the same kind of lookup through a holder.
            7 -> return (payload as ValueLookup).valueFor(label)
            8 -> return (payload as LookupHolder).lookup.valueFor(label)
            9 -> return (payload as FetchRepository).apiService.fetch()
            10 -> {
                // The check runs on the IO dispatcher, and its result is cast to Boolean before
                // the callback receives it.
                val result = withContext(Dispatchers.IO, IoCheckLambda(2, null, 2)) as Boolean
                (payload as (Boolean) -> Any?).invoke(result)
                return Unit
            }
            11 -> {
                val activity = payload as QuestionDetailActivity
                try {
                    // The question id is converted to Long for the request; a failure while
                    // building or awaiting the call goes to the catch block.
                    val call: Call<QuestionResponseEntity> = AppAccess.controller().component().getNewApiClient()
                        .getQuestion(activity.questionId.toLong())
                    val response: QuestionResponseEntity = CallAwaiter.await(call)
                    val fragment = activity.createDetailFragment(response.question)
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                        .commitAllowingStateLoss()
                    ViewVisibility.hide(activity.binding.progressContainer)
                } catch (e: Exception) {
                    Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                    // The progress container is hidden on both paths, so the spinner goes away
                    // whether loading succeeds or fails.
                    ViewVisibility.hide(activity.binding.progressContainer)
                }
                return Unit
            }
            12 -> {
                val viewModel = payload as SignInViewModel
                // The session key is derived from the application context; the debug line is
                // written only if the fetch returns without throwing.
                viewModel.sessionRepository.fetchSessionToken(SessionKeys.keyFor(viewModel.appContext()))
                val forest = Logbook.Forest
                forest.tag("SignInViewModel")
                forest.debug("Retrieved session token")
                return Unit
            }
            13 -> {
                val fragment = payload as SocialSignInFragment
                try {
                    val context = fragment.requireContext()
                    val result = SocialSignInHelper.signIn(context)
                    SocialSignInFragment.handleSignInResult(fragment, result)
                } catch (e: CancellationException) {
                    // Cancelled: nothing to show.
                } catch (e: SignInCanceledException) {
                    // A user cancel only re-enables sign-in and shows no message.
                    fragment.setSignInEnabled(true)
                } catch (e: SignInFailedException) {
                    fragment.setSignInEnabled(true)
                    // isAdded guards getString and the message, which both need the fragment
                    // attached.
                    if (fragment.isAdded) {
                        FragmentMessages.showMessage(fragment, fragment.getString(R.string.error_common_message))
                    }
                } catch (e: Exception) {
                    // Any other failure gets the same handling as a sign-in failure.
                    fragment.setSignInEnabled(true)
                    if (fragment.isAdded) {
                        FragmentMessages.showMessage(fragment, fragment.getString(R.string.error_common_message))
                    }
                }
                return Unit
            }
            14 -> {
                (payload as SuspendTask).execute()
                return Unit
            }
            15 -> {
                val viewModel = payload as SignUpViewModel
                // Same steps as case 12 for the sign-up screen, with only the log tag changed.
                viewModel.sessionRepository.fetchSessionToken(SessionKeys.keyFor(viewModel.appContext()))
                val forest = Logbook.Forest
                forest.tag("SignUpViewModel")
                forest.debug("Retrieved session token")
                return Unit
            }
            16 -> {
                val work = payload as ScopedWork
                // coroutineScope waits for every child started in the block before this case
                // returns.
                coroutineScope(ScopedWorkLambda(work, null, 19))
                return Unit
            }
            17 -> {
                val node = payload as PointerInputNode
                val handler: PointerInputEventHandler = node.pointerInputEventHandler
                // with puts the handler in receiver position, so the invoke extension it declares
                // runs on the node.
                with(handler) { node.invoke() }
                return Unit
            }
            // Suspends until the deferred completes, then returns its value or rethrows its
            // exception.
            18 -> return (payload as CompletableDeferred<*>).await()
            19 -> return (payload as LoadRepository).apiService.load()
            20 -> {
                val viewModel = payload as ResidenceSettingsViewModel
                val loading = viewModel.loading
                // The flag is set before the request and cleared after it, but the reset runs only
                // when execute returns normally.
                loading.value = true
                val result = ApiRunner.execute(ApiRequestLambda(viewModel, null, 2))
                if (result is ApiSuccess) {
                    val body = result.body as MyResidenceResponseEntity?
                    if (body?.data != null) {
                        // The not-null assertion repeats the null check made on the line above.
                        viewModel.residence.value = body.data!!.residence
                    }
                }
                loading.value = false
                return Unit
            }
            21 -> {
                val screen = payload as EventScreen
                // collect suspends for as long as the events flow runs, and each value goes to an
                // EventCollector tagged 0 for this screen.
                screen.viewModel.events.collect(EventCollector(screen, 0))
            }
            22 -> {
                val holder = payload as FlowHolder
                // Same pattern as case 21, using tag 1 with the holder.
                holder.source.collect(EventCollector(holder, 1))
                return Unit
            }
            23 -> {
                val subscribers = SessionDependencies.subscribers()
                val sessionId = payload as String
                // Every registered subscriber is cast to QualitySessionSubscriber, so a subscriber
                // of another type throws here.
                for (subscriber in subscribers.values) {
                    val details = SessionDetails(sessionId)
                    val message = "App Quality Sessions session changed: $details"
                    // isLoggable keeps the message out of the log unless debug logging is enabled
                    // for that tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }
                    val store = (subscriber as QualitySessionSubscriber).store
                    // Locking on the store makes the compare and the write one step, so repeated
                    // notices of the same id persist it only once.
                    synchronized(store) {
                        if (store.sessionId != sessionId) {
                            // The id is persisted before the in-memory field changes, so a throw
                            // here keeps the old id and the next notice tries again.
                            QualitySessionStore.persist(store.fileStore, store.qualityKey, sessionId)
                            store.sessionId = sessionId
                        }
                    }
                    // Logged once per subscriber, after its store has been checked.
                    Log.d("SessionLifecycleClient", "Notified ${SessionSubscriberName.CRASHLYTICS} of new session $sessionId")
                }
                return Unit
            }
            24 -> {
                (payload as TaskStarter).start(null)
                return Unit
            }
            25 -> {
                val repository = (payload as RemoteDataHolder).repository
                // Suspends on the call and returns whatever CallAwaiter yields for it.
                return CallAwaiter.await(repository.apiClient.requestCall())
            }
            26 -> return PendingWork.runPending(payload as PendingWork)
            27 -> {
                (payload as FlowCollector<List<Any?>>).emit(emptyList())
                return Unit
            }
            28 -> {
                val viewModel = payload as DetailViewModel
                // Reads the id from the current entity when the case runs, so later changes to the
                // entity do not affect this fetch.
                return viewModel.repository.fetchById(viewModel.entity.id)
            }
            else -> {
                (payload as suspend () -> Any?).invoke()
                return Unit
            }
        }
    }
}
