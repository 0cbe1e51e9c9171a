@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.content.Intent
import android.os.SystemClock
import app.appController
import attachment.Attachment
import billing.createBillingIntent
import databinding.AvatarHolder
import databinding.GiftTabHost
import bundles.bundleOf
import coin.CoinPurchaseFragment
import coins.CoinConfirmDialog
import coins.CoinConfirmResult
import app.purchase.QuestionCreateFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DeleteStripesParams
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import app.audio.CountdownTimer
import countdown.CountdownViewModel
import app.events.UpdateProfileEvent
import executors.hide
import executors.show
import factories.newPurchaseFragment
import factories.rateOf
import feed.FeedFetchTask
import feed.FeedLoader
import feeditem.LoadingItem
import files.FileTask
import files.FileViewModel
import files.LoadError
import coin.gift.GiftSelectionDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso as ImageLoader
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import retrofit2.await
import notification.NotificationSettingsPresenter
import org.greenrobot.eventbus.EventBus
import origin.ScreenOrigin
import pages.PageLoader
import premium.badgeFor
import profile.ProfileRateFragment
import purchase.PurchaseOrigin
import purchase.PurchaseRequest
import question.PostQuestionFragment
import app.callbacks2.ProfileViewModel
import rating.Rate
import retrofit2.Call
import ui.search.result.SearchFragment
import search.SearchViewModel
import toast.showMessage
import app.action.UserRepository

/**
 * Suspend lambda shared by several coroutine bodies; [kind] selects the body to run.
 */
internal class SuspendTask(
    var payload: Any?,
    val arg: Any?,
    coroutine: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, coroutine), Function2<Any?, Any?, Any?> {

    /** Resume state; for kind 25 it carries the page index instead. */
    var label = 0

    constructor(arg: Any?, coroutine: Continuation<Any?>?, kind: Int) : this(null, arg, coroutine, kind)

    /**
     * label doubles as the page index for kind 25.
     */
    constructor(loader: PageLoader, index: Int, coroutine: Continuation<Any?>?) : this(null, loader, coroutine, 25) {
        label = index
    }

    constructor(function: Function2<*, *, *>, holder: DataHolder, coroutine: Continuation<Any?>?) :
        this(function, holder, coroutine, 1)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = completion as Continuation<Any?>
        // Each start gets a fresh task, so one lambda object can be invoked any number of times
        // without sharing label state.
        val task = when (kind) {
            // these bodies read the lambda receiver, which is kept in payload
            0, 2, 5, 6, 10, 12, 16 -> SuspendTask(arg, coroutine, kind).also { it.payload = value }
            // The function stays in payload, so the receiver value is dropped for this kind.
            1 -> SuspendTask(payload as Function2<*, *, *>, arg as DataHolder, coroutine)
            // These bodies only read arg, so the receiver is not kept.
            3, 4, 7, 8, 24 -> SuspendTask(arg, coroutine, kind)
            // The page index in label has to be copied, or the new task would load page 0.
            25 -> SuspendTask(arg as PageLoader, label, coroutine).also { it.payload = value }
            else -> SuspendTask(payload, arg, coroutine, kind)
        }
        return task as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kind 25 skips the label state machine because label holds the page index here. The load
        // never suspends, so its value is returned directly.
        if (kind == 25) return loadPageOrNull(result)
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
            0 -> {
                // payload holds the receiver set in create.
                MigrationRunner.runMigrations(arg as List<*>, payload as MigrationApi)
                Unit
            }
            // This calls the stored function with the holder's value. The receiver passed to
            // create is not used.
            1 -> (payload as suspend (Any?) -> Any?).invoke((arg as DataHolder).value)
            4 -> {
                val model = arg as FileViewModel
                try {
                    val target = model.result
                    // The load runs on the IO dispatcher, and only a successful value reaches
                    // target.
                    val value = withContext(Dispatchers.IO, FileTask(model, null, 0) as suspend CoroutineScope.() -> Any?)
                    target.k(value)
                } catch (e: CancellationException) {
                    // a cancelled load reports nothing
                } catch (e: Exception) {
                    // Every failure other than cancellation reports a LoadError.
                    model.error.i(LoadError())
                }
                Unit
            }
            5 -> {
                val liveData = arg as LiveData<Any?>
                val producer = payload as ProducerScope<Any?>
                val observer = Observer<Any?> { producer.trySend(it) }
                try {
                    withContext(Dispatchers.Main.immediate) { liveData.observeForever(observer) }
                    // The producer stays open, and the observer stays attached, until the producer
                    // is cancelled.
                    awaitCancellation()
                } finally {
                    // detach the observer even when the producer is cancelled
                    withContext(Dispatchers.Main.immediate + NonCancellable) { liveData.removeObserver(observer) }
                }
            }
            6 -> {
                (arg as suspend CoroutineScope.() -> Any?).invoke(payload as CoroutineScope)
                Unit
            }
            7 -> {
                val fragment = arg as ProfileRateFragment
                try {
                    fragment.binding().progressBar.show()
                    val call: Call<ProfileResponseEntity> =
                        appController().component().getNewApiClient().getProfile(fragment.user().id, null)
                    // The profile is stored even when it is null. The badge and rate are shown
                    // only for a non-null profile.
                    fragment.profile = call.await().profile
                    val profile = fragment.profile
                    if (profile != null) {
                        badgeFor(profile).applyTo(fragment.binding().iconPremium)
                        fragment.showRate(rateOf(profile))
                    }
                } catch (e: CancellationException) {
                    // leaving the screen cancels the request; nothing to show
                } catch (e: Exception) {
                    // Any non-cancellation failure shows RATE_NONE. The finally block hides the
                    // progress bar in every outcome.
                    fragment.showRate(Rate.RATE_NONE)
                } finally {
                    fragment.binding().progressBar.hide()
                }
                Unit
            }
            8 -> {
                val fragment = arg as PostQuestionFragment
                val templateName = fragment.template()?.name
                val dialog = CoinConfirmDialog()
                dialog.arguments = bundleOf("required_coins" to 9, "template_name" to templateName)
                val childFragmentManager = fragment.childFragmentManager
                val simpleName = CoinConfirmDialog::class.java.simpleName
                // This suspends until the dialog resumes the stored continuation. Resuming it a
                // second time throws IllegalStateException.
                val choice = suspendCoroutine<CoinConfirmResult> { continuation ->
                    dialog.resultContinuation = continuation
                    dialog.show(childFragmentManager, simpleName)
                }
                // The branch depends on the ordinal, so reordering the CoinConfirmResult constants
                // changes which branch runs. Ordinal 0 does nothing.
                when (choice.ordinal) {
                    0 -> {}
                    1 -> {
                        fragment.coinButton?.hide()
                        val parentFragmentManager = fragment.parentFragmentManager
                        val transaction =
                            android.support.v4.media.session.a_2.g(parentFragmentManager, parentFragmentManager)
                        val purchaseFragment =
                            newPurchaseFragment(CoinPurchaseFragment.Companion, null, ScreenOrigin.QUESTION, 1)
                        val tag = CoinPurchaseFragment.TAG
                        transaction.d(R.id.container, purchaseFragment, tag, 1)
                        transaction.c(tag)
                        transaction.i(false, true)
                    }
                    2 -> {
                        fragment.coinButton?.show()
                        fragment.postQuestion()
                    }
                    3 -> {
                        fragment.coinButton?.show()
                        val context = fragment.requireContext()
                        val name = fragment.template()?.name
                        fragment.startActivity(
                            createBillingIntent(
                                context,
                                PurchaseRequest(PurchaseOrigin.POST_QUESTION, "post_question_with_coin", null, name, null, null, 116),
                                false
                            )
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            9 -> {
                val model = payload as ProfileViewModel
                val entity = arg as ProfileEntity
                try {
                    model.repository.updateProfile(entity.user.id, entity)
                    // The event is posted only after the update returns without throwing.
                    EventBus.getDefault().post(UpdateProfileEvent(entity))
                } catch (e: Exception) {
                    model.errorMessage.i(R.string.error_common_message)
                }
                Unit
            }
            10 -> {
                val timer = arg as CountdownTimer
                val scope = payload as CoroutineScope
                // The end is fixed once against elapsedRealtime, which is monotonic, so changes to
                // the wall clock do not shift it.
                timer.endTime = SystemClock.elapsedRealtime() + timer.remainingMillis
                while (true) {
                    val endTime = timer.endTime
                    val interval = timer.intervalMillis
                    val viewModel = timer.listener as CountdownViewModel
                    val remaining = endTime - SystemClock.elapsedRealtime()
                    // On expiry the view model's timer is cancelled and reset to its full
                    // duration. The UI is only updated while the scope is still active.
                    if (remaining <= 0L) {
                        if (scope.isActive) {
                            timer.job = null
                            val current = viewModel.timer
                            if (current != null) {
                                (current.job as Job?)?.cancel()
                                current.job = null
                                current.remainingMillis = current.totalMillis
                            }
                            viewModel.running.i(false)
                            viewModel.elapsed.i(0L)
                        }
                        return Unit
                    }
                    val tickStart = SystemClock.elapsedRealtime()
                    if (scope.isActive) {
                        viewModel.elapsed.k(timer.totalMillis - remaining)
                    }
                    // This measures how long the elapsed update took, so the next delay can
                    // subtract it.
                    val spent = SystemClock.elapsedRealtime() - tickStart
                    var delayMillis: Long
                    // On the last partial tick it waits only the time left, so the loop wakes at
                    // the end time instead of a full interval later.
                    if (remaining < interval) {
                        delayMillis = remaining - spent
                        if (delayMillis < 0L) {
                            delayMillis = 0L
                        }
                    } else {
                        // skip ticks that the callback already overran
                        delayMillis = interval - spent
                        // Whole intervals are added until the wait is non-negative, so ticks stay
                        // on the interval grid. With interval 1000 and spent 2500, the wait goes
                        // -1500, then -500, then 500.
                        while (delayMillis < 0L) {
                            delayMillis += interval
                        }
                    }
                    delay(delayMillis)
                }
                Unit
            }
            11 -> {
                (payload as FlowCollector<Any?>).emit(arg as ArrayList<*>)
                Unit
            }
            12 -> {
                val loader = arg as FeedLoader
                val collector = payload as FlowCollector<Any?>
                // The loading placeholder is emitted before the fetch starts, so the collector
                // sees it first.
                collector.emit(listOf(LoadingItem()))
                withContext(Dispatchers.IO, FeedFetchTask(loader, collector, null) as suspend CoroutineScope.() -> Any?)
                Unit
            }
            20 -> {
                // If the scope is cancelled during this wait, no tab is selected.
                delay(200L)
                // When no tab has been selected, the index comes from remote config. If there is
                // no tab at that index, nothing is selected.
                val index = (payload as GiftSelectionDialog).selectedTab.value as Int?
                    ?: LivestreamingKonfig.liveGiftSelectionTabIndex
                (arg as GiftTabHost).tabs.tabAt(index)?.select()
                Unit
            }
            21 -> {
                val fragment = payload as SearchFragment
                // If the scope is cancelled within 800 ms, the reset and the search never run.
                delay(800L)
                SearchViewModel.reset(fragment.viewModel(), 7)
                val query = arg as String
                fragment.viewModel().search(1, query, true)
                Unit
            }
            23 -> (payload as UserRepository).api.deleteStripes(arg as DeleteStripesParams)
            24 -> {
                val presenter = arg as NotificationSettingsPresenter
                val view = presenter.view
                val settings = presenter.settings
                try {
                    // The two reads run one after the other. If the first throws, the second is
                    // skipped and showSettings is not called.
                    settings.primaryEnabled =
                        withContext(Dispatchers.IO, IoTask(2, null, 7) as suspend CoroutineScope.() -> Any?) as Boolean?
                    settings.secondaryEnabled =
                        withContext(Dispatchers.IO, IoTask(2, null, 8) as suspend CoroutineScope.() -> Any?) as Boolean?
                    view.showSettings(settings)
                } catch (e: CancellationException) {
                    // a cancelled load shows no error
                } catch (e: Exception) {
                    view.showMessage(R.string.error_common_message)
                }
                Unit
            }
            27 -> loadAttachmentImage()
            28 -> reloadImage()
            // Kinds 2, 3, 13-19, 22, 26 and the fallback were library code (see
            // SuspendTaskLibraryParts); no own file passes them.
            else -> throw NotImplementedError()
        }
    }

    private fun loadPageOrNull(result: Result<Any?>): Any? {
        result.getOrThrow()
        val loader = arg as PageLoader
        val index = label
        // Any Throwable from load, including a CancellationException, becomes null, so callers
        // cannot tell a failed page from an empty one.
        return runCatching { loader.source.load(index) }.getOrNull()
    }

    private suspend fun loadAttachmentImage(): Any? {
        val holder = payload as AvatarHolder
        try {
            // The old bitmap is cleared first, so a failed load leaves the view empty rather than
            // showing a previous image.
            holder.avatarView.setImageBitmap(null)
            val file = withContext(
                Dispatchers.IO,
                FileTask(arg as Attachment, null, 7) as suspend CoroutineScope.() -> Any?
            ) as File
            ImageLoader.get().load(file).into(holder.avatarView, null)
        } catch (e: Exception) {
            // the image simply stays empty when it cannot be loaded
        }
        return Unit
    }

    private suspend fun reloadImage(): Any? {
        val fragment = payload as QuestionCreateFragment
        withContext(Dispatchers.IO, SuspendTaskLambda(arg as Intent, fragment, null, 15))
        fragment.showThumbnails()
        fragment.updateSubmitState()
        // imageFilePath must be set by now. A null path throws NullPointerException.
        val request = ImageLoader.get().load(File(fragment.imageFilePath!!))
        request.memoryPolicy(MemoryPolicy.NO_STORE)
        request.networkPolicy(NetworkPolicy.NO_STORE)
        request.into(fragment.binding.attachments.imageThumbnail, null)
        return Unit
    }
}
