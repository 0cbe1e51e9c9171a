/*
 * Runs one suspending body chosen by `kind` against the object in `captured`, sometimes with
 * `argument` as an integer input. Most kinds await a network call, a repository load or a flow and
 * return its result, or `Unit` after updating a view or view model. Kind 8 and any kind not listed
 * fall into the final branch, which fetches the block list. Some branches catch failures
 * themselves and turn them into messages or re-enabled controls, while the others let every
 * exception reach the caller.
 */
package app.coroutines2

import actions.PendingAction
import android.content.Context
import android.widget.Toast
import api.ApiService
import app.api2.ApiDispatcherHolder
import app.changepassword.BlockUsersPresenter
import app.contact.EditQuestionViewModel
import app.contact.LabelKey
import app.flags.CountryIconCache
import app.profile.ProfileEntityHolder
import app.profile3.ProfileRepository
import app.purchase.QuestionCreateFragment
import app.result.AppRouter
import app.result.DeviceInfo
import app.signin.SignInViewModel
import app.signup.SignUpViewModel
import app.ui.widget.ProvideAnswerListener
import appcore.AppAccess
import app.camera.BackgroundTaskLambda
import app.blockuser.BlockViewModel
import callbacks.FrameLambda
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import common.ContextMessages
import countryselector.CountrySelectorViewModel
import credentials.SignInCancelledException
import credentials.SignInFailedException
import feedback.AnswerFeedbackDialog
import fragmentutil.FragmentMessages
import frames.FrameClocks
import app.coroutines3.MappingFunction
import app.ui.lambda.RequestCallback
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.Logs
import network.Calls
import nodeactions.NodeActions
import nodes.FrameNode
import nodes.PendingWorkImpl
import nodes.TargetNode
import pointer.PointerInputNode
import requests.SafeApi
import residence.ResidenceSettingsViewModel
import results.ApiSuccess
import scopes.ScopedWork
import settings.SettingsRepository
import socialauth.CredentialFetcher
import app.coroutines.DispatchingCollector
import app.coroutines.PrefQueryLambda
import app.coroutines.SuspendAction
import app.coroutines.SuspendTaskLambda
import views.ViewExt

/**
 * The bodies of [FollowContinuation] that no own file passes: every kind except 8 (the
 * composer's background work, which app/purchase/QuestionCreateFragment launches) and the
 * fallback, moved as they stood; the original note: any kind outside 0 to 28 falls through to the
 * block-list fetch at the end. Stays out of the build.
 */
internal class FollowContinuationLibraryParts(private val kind: Int, private var captured: Any?,
                                               private val argument: Int = 0) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> { (captured as FlowCollector<List<Any?>>).emit(emptyList()); Unit }
        1 -> { NodeActions.start(captured as TargetNode, null); Unit }
        2 -> { val node = captured as FrameNode
            // The loop never returns normally; it ends only through an exception from one of its
            // suspending calls. Each pass waits for a request, then, if work is pending, waits one
            // frame and flushes it.
            while (true) {
                node.requests?.receive()
                if (node.pending != null) {
                    FrameClocks.clockOf(coroutineContext).awaitFrame(MappingFunction(0, FrameLambda(3)))
                    // Pending work is read again after the frame, because it may have been cleared
                    // while this coroutine was suspended.
                    node.pending?.let { (it as PendingWorkImpl).flush() }
                }
            }
        }
        // An empty store, or a first element of null, yields an empty map instead of null.
        3 -> { (captured as SettingsRepository).store.data().firstOrNull()?.asMap() ?: emptyMap<Any?, Any?>() }
        4 -> { while (scope.coroutineContext.isActive) FrameClocks.clockOf(coroutineContext).awaitFrame(RequestCallback(29)); Unit }
        5 -> { val holder = captured as ProfileEntityHolder
            holder.repository.fetch(holder.entity.id) }
        6 -> { Calls.await((captured as ApiService).client.getBlockList()).users }
        7 -> { val presenter = captured as BlockUsersPresenter
            try {
                presenter.view.showLoading(true)
                val entity = Calls.await(presenter.client.getBlockList())
                presenter.view.showBlockList(entity)
                presenter.view.showLoading(false)
            } catch (e: CancellationException) {
                // Cancellation ends the load without any feedback.
            } catch (e: Exception) {
                val context = presenter.view.context
                // Without a context no message is shown, but the loading indicator is still
                // hidden.
                if (context != null) {
                    ContextMessages.showMessage(context, presenter.view.getString(R.string.error_common_message))
                }
                presenter.view.showLoading(false)
            }
            Unit
        }
        9 -> { (captured as ProvideAnswerListener).execute(); Unit }
        10 -> { coroutineScope(SuspendTaskLambda(captured as ScopedWork, null, 20)); Unit }
        11 -> { val node = captured as PointerInputNode
            with(node.handler) { node.invoke() }
            Unit
        }
        12 -> { val state = captured as EditQuestionViewModel
            val response = SafeApi.call(SuspendAction(state, null, 3))
            if (response is ApiSuccess) {
                val types = response.data?.types
                if (types != null) {
                    // Each type entry is read as a pair of its first two elements, so a shorter
                    // entry throws here; a null type list leaves `issueTypes` unchanged.
                    state.issueTypes.i(types.map { LabelKey(it[0], it[1]) })
                }
            }
            Unit
        }
        // `argument` is used as a string resource id for the toast text.
        13 -> { Toast.makeText(captured as Context, argument, Toast.LENGTH_SHORT).show(); Unit }
        14 -> { (captured as CompletableDeferred<*>).await() }
        15 -> { (captured as CountryIconCache).lookup(argument) }
        16 -> { (captured as CountrySelectorViewModel).iconCache.lookup(argument) }
        17 -> { (captured as ApiDispatcherHolder).dataSource.load() }
        // The preference is read on the IO dispatcher, and the callback then runs back on the
        // caller's context with the boolean result.
        18 -> { val value = withContext(Dispatchers.IO, PrefQueryLambda(2, null, 9)) as Boolean
            (captured as (Boolean) -> Any?)(value)
            Unit
        }
        19 -> { val activity = captured as QuestionDetailActivity
            try {
                val call = AppAccess.instance().component().getNewApiClient()
                    .getQuestion(activity.questionId.toLong())
                val question = Calls.await(call).question
                val fragment = activity.newDetailFragment(question)
                val transaction = androidx.fragment.app.a_2(activity.supportFragmentManager)
                transaction.e(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                transaction.i(true, true)
                ViewExt.hide(activity.binding.progressContainer)
            } catch (e: CancellationException) {
                // Unlike kinds 7 and 21, this branch rethrows cancellation, so the caller sees it
                // and the progress view is not hidden.
                throw e
            } catch (e: Exception) {
                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                // The progress container is hidden on both success and failure, so the screen
                // never stays stuck on the spinner.
                ViewExt.hide(activity.binding.progressContainer)
            }
            Unit
        }
        20 -> { val viewModel = captured as SignInViewModel
            viewModel.sessionRepository.fetchSessionToken(DeviceInfo.identifier(viewModel.k()))
            val tree = Logs.tree
            tree.tag("SignInViewModel")
            // The debug line is written only after the token fetch returns; if the fetch throws,
            // nothing is logged.
            tree.debug("Retrieved session token")
            Unit
        }
        21 -> { val p = captured as SocialSignInFragment
            try {
                val result = CredentialFetcher.fetch(p.requireContext())
                p.handleSignInResult(result)
            } catch (e: CancellationException) {
                // Cancellation leaves the screen as it is.
            } catch (e: SignInCancelledException) {
                // A sign-in cancelled by the user only re-enables the button. Real failures also
                // log the error and show a message, but only while the fragment is still added.
                p.setSignInEnabled(true)
            } catch (e: SignInFailedException) {
                Logs.tree.error(e)
                p.setSignInEnabled(true)
                if (p.isAdded) FragmentMessages.showMessage(p, p.getString(R.string.error_common_message))
            } catch (e: Exception) {
                Logs.tree.error(e)
                p.setSignInEnabled(true)
                if (p.isAdded) FragmentMessages.showMessage(p, p.getString(R.string.error_common_message))
            }
            Unit
        }
        22 -> { (captured as AppRouter).load() }
        23 -> { val viewModel = captured as SignUpViewModel
            viewModel.sessionRepository.fetchSessionToken(DeviceInfo.identifier(viewModel.k()))
            val tree = Logs.tree
            tree.tag("SignUpViewModel")
            tree.debug("Retrieved session token")
            Unit
        }
        24 -> { (captured as ProfileRepository).dataSource.reload() }
        25 -> { val p = captured as ResidenceSettingsViewModel
            val loading = p.isLoading
            // `isLoading` is set to true before the call and to false after it, whether or not the
            // response succeeded.
            loading.i(true)
            val response = SafeApi.call(SuspendAction(p, null, 4))
            if (response is ApiSuccess) {
                val body = response.data
                if (body?.data != null) {
                    // The residence is updated only when the success body holds non-null data;
                    // otherwise the previous value remains.
                    p.residence.i(body.data!!.residence)
                }
            }
            loading.i(false)
            Unit
        }
        26 -> { val p = captured as AnswerFeedbackDialog
            // Collection suspends until the events flow completes, forwarding each event to the
            // dialog.
            p.viewModel.events.collect(DispatchingCollector(p, 7)) }
        27 -> { (captured as suspend () -> Any?).invoke(); Unit }
        28 -> { (captured as PendingAction).perform(null); Unit }
        else -> { Calls.await((captured as BlockViewModel).repository.client.getBlockList()) }
    }
}
