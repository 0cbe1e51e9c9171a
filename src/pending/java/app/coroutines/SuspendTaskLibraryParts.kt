/*
 * Runs one of many unrelated suspend bodies chosen by the integer kind, with payload and arg
 * carrying that body's inputs as untyped values that each branch casts to the types it expects.
 * execute dispatches on kind, while applyEffect and loadAttachmentImage hold two branch bodies
 * outside the when. The secondary constructors, create and invokeSuspend serve kinds 1 and 25:
 * create builds a new SuspendTask from the stored fields, and for kind 25 the page index travels
 * in label rather than in payload or arg. A kind paired with payload or arg of the wrong type
 * fails with ClassCastException at the first cast of its branch.
 */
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
import coins.ImageEditFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DeleteStripesParams
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import app.audio.CountdownTimer
import countdown.CountdownViewModel
import effects.Effects
import event.ProfileUpdatedEvent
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
import gesture.DragHandler
import gesture.DragThresholds
import app.callbacks3.GestureController
import app.callbacks3.LayoutHost
import gesture.ScrollEvent
import gesture.ScrollNode
import gesture.ScrollOffset
import gesture.ScrollSettler
import coin.gift.GiftSelectionDialog
import com.squareup.picasso.Picasso
import interaction.InteractionCollector
import interaction.InteractionEnd
import interaction.InteractionHub
import interaction.InteractionStart
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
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
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import modifier.ModifierScope
import mutation.MutationPriority
import retrofit2.await
import notification.NotificationSettingsPresenter
import org.greenrobot.eventbus.EventBus
import origin.ScreenOrigin
import pages.PageLoader
import preferences.PreferenceMap
import preferences.PreferencesTask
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
import state.StateList
import state.StateRecord
import storage.EditTask
import storage.JavaDataStorage
import toast.showMessage
import tracker.ChangeTracker
import units.PixelDensity
import app.action.UserRepository
import app.purchase.QuestionCreateFragment
import app.events.UpdateProfileEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy

/**
 * Library code that R8 merged into [SuspendTask]: DataStore's update actor and JavaDataStorage
 * (kinds 2, 3, 15), Compose interactions, drag and scroll (13, 14, 16-19, 22), a Compose effect
 * (26, applyEffect) and Room's change-tracker refresh (the fallback case). No own file passes these
 * kinds; they are moved here as they stand and stay out of the build.
 */
internal class SuspendTaskLibraryParts(var payload: Any?, val arg: Any?, val kind: Int) {
    /**
     * Holds the page index for kind 25, set by the PageLoader constructor and read back by create
     * and loadPageOrNull; it stays zero for every other kind.
     */
    var label: Int = 0

    /**
     * Returns Unit for most branches; kinds 1, 23 and 15 return whatever the called code returns,
     * and the branches share no state beyond the three fields.
     */
    private suspend fun execute(): Any? {
        return when (kind) {
            // Kind 5: the lifecycle's LiveData.asFlow body (FollowersViewModel calls asFlow itself).
            5 -> {
                // arg holds the LiveData and payload the producer behind a channel-backed flow.
                val liveData = arg as LiveData<Any?>
                val producer = payload as ProducerScope<Any?>
                // trySend does not suspend, so the observer never blocks the main thread; when the
                // channel is full or closed, the value is dropped.
                val observer = Observer<Any?> { producer.trySend(it) }
                try {
                    // observeForever must be called on the main thread; Main.immediate skips the
                    // redispatch when already there.
                    withContext(Dispatchers.Main.immediate) { liveData.observeForever(observer) }
                    // Suspends until the producer is cancelled, keeping the observer attached for
                    // the flow's whole lifetime.
                    awaitCancellation()
                } finally {
                    // detach the observer even when the producer is cancelled
                    withContext(Dispatchers.Main.immediate + NonCancellable) { liveData.removeObserver(observer) }
                }
            }
            // Kinds 0, 1, 4, 6-12, 20, 21, 23, 24, 27: app bodies that no own file passes (moved as they stand).
            0 -> {
                MigrationRunner.runMigrations(arg as List<*>, payload as MigrationApi)
                Unit
            }
            // payload is the suspend function and arg the holder whose value becomes its argument;
            // the function's result is the branch result.
            1 -> (payload as suspend (Any?) -> Any?).invoke((arg as DataHolder).value)
            4 -> {
                val model = arg as FileViewModel
                try {
                    // The target is read before switching to IO, so the loaded value goes to this
                    // reference even if model.result is replaced during the load.
                    val target = model.result
                    // FileTask runs on the IO dispatcher; any failure other than cancellation
                    // lands in the catch below and posts a LoadError instead of a value.
                    val value = withContext(Dispatchers.IO, FileTask(model, null, 0) as suspend CoroutineScope.() -> Any?)
                    target.k(value)
                } catch (e: CancellationException) {
                    // a cancelled load reports nothing
                } catch (e: Exception) {
                    model.error.i(LoadError())
                }
                Unit
            }
            // Runs the block in arg with payload as its receiver scope and discards the block's
            // result.
            6 -> {
                (arg as suspend CoroutineScope.() -> Any?).invoke(payload as CoroutineScope)
                Unit
            }
            7 -> {
                val fragment = arg as ProfileRateFragment
                try {
                    // The progress bar is hidden in finally, so it clears after success, failure
                    // and cancellation alike.
                    fragment.binding().progressBar.show()
                    val call: Call<ProfileResponseEntity> =
                        appController().component().getNewApiClient().getProfile(fragment.user().id, null)
                    // await suspends until the Retrofit call finishes and throws on failure, which
                    // the catch below turns into RATE_NONE.
                    fragment.profile = call.await().profile
                    val profile = fragment.profile
                    // A null profile leaves both the premium badge and the rate as they were, with
                    // nothing shown in their place.
                    if (profile != null) {
                        badgeFor(profile).applyTo(fragment.binding().iconPremium)
                        fragment.showRate(rateOf(profile))
                    }
                } catch (e: CancellationException) {
                    // leaving the screen cancels the request; nothing to show
                } catch (e: Exception) {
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
                // The dialog receives the coin count 9 and the template name, which is null when
                // there is no template.
                dialog.arguments = bundleOf("required_coins" to 9, "template_name" to templateName)
                val childFragmentManager = fragment.childFragmentManager
                val simpleName = CoinConfirmDialog::class.java.simpleName
                // Suspends until the dialog resumes the stored continuation with the user's
                // choice; if it never resumes, this coroutine stays suspended.
                val choice = suspendCoroutine<CoinConfirmResult> { continuation ->
                    dialog.resultContinuation = continuation
                    dialog.show(childFragmentManager, simpleName)
                }
                // The branch goes by ordinal, so reordering CoinConfirmResult's constants changes
                // the action: 0 does nothing, 1 opens the coin purchase screen, 2 posts the
                // question and 3 starts billing.
                when (choice.ordinal) {
                    0 -> {}
                    1 -> {
                        // The coin button is hidden while the purchase screen opens, and it is
                        // shown again in the two other actions.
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
                        // The billing request carries the POST_QUESTION origin together with the
                        // template name, which may be null.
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
                    // The update event is posted only after updateProfile returns without
                    // throwing; any failure sets the common error message instead.
                    model.repository.updateProfile(entity.user.id, entity)
                    EventBus.getDefault().post(UpdateProfileEvent(entity))
                } catch (e: Exception) {
                    model.errorMessage.i(R.string.error_common_message)
                }
                Unit
            }
            10 -> {
                val timer = arg as CountdownTimer
                val scope = payload as CoroutineScope
                // endTime is fixed once from the remaining time; each pass then derives remaining
                // from elapsedRealtime, which is monotonic and ignores wall-clock changes.
                timer.endTime = SystemClock.elapsedRealtime() + timer.remainingMillis
                while (true) {
                    val endTime = timer.endTime
                    val interval = timer.intervalMillis
                    val viewModel = timer.listener as CountdownViewModel
                    val remaining = endTime - SystemClock.elapsedRealtime()
                    // On expiry, and only while the scope is still active, the view model's timer
                    // is cancelled and reset to its full length, and the running and elapsed
                    // values are cleared.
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
                    // tickStart and spent measure how long publishing the elapsed value took, so
                    // that time is subtracted from the next delay.
                    val tickStart = SystemClock.elapsedRealtime()
                    if (scope.isActive) {
                        viewModel.elapsed.k(timer.totalMillis - remaining)
                    }
                    val spent = SystemClock.elapsedRealtime() - tickStart
                    var delayMillis: Long
                    // Near the end the delay is exactly the remaining time, clamped at zero, so
                    // the last tick lands on endTime: remaining 300 with spent 10 waits 290.
                    if (remaining < interval) {
                        delayMillis = remaining - spent
                        if (delayMillis < 0L) {
                            delayMillis = 0L
                        }
                    } else {
                        // skip ticks that the callback already overran
                        delayMillis = interval - spent
                        // Example: interval 1000 and spent 2300 give -1300, then -300, then 700,
                        // so the ticks keep their original spacing.
                        while (delayMillis < 0L) {
                            delayMillis += interval
                        }
                    }
                    delay(delayMillis)
                }
                Unit
            }
            // payload is the flow collector and arg the list it emits as a single value.
            11 -> {
                (payload as FlowCollector<Any?>).emit(arg as ArrayList<*>)
                Unit
            }
            12 -> {
                val loader = arg as FeedLoader
                val collector = payload as FlowCollector<Any?>
                // A single loading placeholder is emitted before FeedFetchTask runs on IO with the
                // same collector.
                collector.emit(listOf(LoadingItem()))
                withContext(Dispatchers.IO, FeedFetchTask(loader, collector, null) as suspend CoroutineScope.() -> Any?)
                Unit
            }
            20 -> {
                // Selection waits 200 ms; the dialog's selected tab, or the remote-config default
                // index when it is null, picks the tab, and an index with no tab selects nothing.
                delay(200L)
                val index = (payload as GiftSelectionDialog).selectedTab.value as Int?
                    ?: LivestreamingKonfig.liveGiftSelectionTabIndex
                (arg as GiftTabHost).tabs.tabAt(index)?.select()
                Unit
            }
            21 -> {
                val fragment = payload as SearchFragment
                // The 800 ms wait comes first, so a cancellation during it skips both the reset
                // and the search.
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
                    // The two IoTask loads run one after the other on IO, and showSettings runs
                    // only when both succeed; if the second fails, settings already holds the
                    // first value but the error message is shown instead.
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
            2 -> {
                // arg is the store and payload the update message passed to its handler.
                StoreImpl.handleUpdate(arg as StoreImpl, payload as UpdateMessage)
                Unit
            }
            3 -> {
                val actor = arg as MessageActor
                // The counter must be positive on entry, otherwise check throws
                // IllegalStateException.
                check((actor.remaining.counter as AtomicInteger).get() > 0)
                // Each pass confirms the scope is active, then takes and handles one message; the
                // loop ends when decrementAndGet reaches zero, so a counter of 3 with no other
                // changes handles three messages.
                do {
                    actor.scope.ensureActive()
                    // receive suspends while the queue is empty.
                    actor.consumeMessage(actor.messageQueue.receive())
                } while ((actor.remaining.counter as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            13 -> {
                (payload as InteractionHub).emit(arg as InteractionStart)
                Unit
            }
            14 -> {
                (payload as InteractionHub).emit(arg as InteractionEnd)
                Unit
            }
            15 -> {
                val storage = payload as JavaDataStorage
                val inEdit = storage.inEdit
                // inEdit marks an edit in progress; a nested call sees true and throws before the
                // store is touched.
                if (inEdit.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                inEdit.set(true)
                try {
                    // The value returned by update, cast to PreferenceMap, becomes the branch
                    // result.
                    storage.dataStore.update(
                        PreferencesTask(EditTask(arg as Function1<*, *>, null), null, 1) as suspend (Any?) -> Any?
                    ) as PreferenceMap
                } finally {
                    // The flag is cleared even when the update throws, so a failed edit does not
                    // make every later edit throw.
                    inEdit.set(false)
                }
            }
            16 -> {
                val handler = arg as DragHandler
                val scope = payload as CoroutineScope
                try {
                    // Loops while the scope is active, handling one scroll event at a time;
                    // receive suspends between events.
                    while (scope.coroutineContext.isActive) {
                        val event = handler.events.receive() as ScrollEvent
                        // Both thresholds are converted to pixels for every event, so each event
                        // uses the density current at that moment.
                        val start = (handler.density as PixelDensity).toPx(DragThresholds.start)
                        val end = (handler.density as PixelDensity).toPx(DragThresholds.end)
                        val controller = handler.controller as GestureController
                        DragHandler.handleEvent(handler, controller, event, start, end)
                    }
                } finally {
                    // job is cleared however the loop ends: cancellation, a failed receive or a
                    // failing handler.
                    handler.job = null
                }
                Unit
            }
            17 -> {
                val controller = (payload as ScrollNode).controller as GestureController
                // The scroll runs at UserInput priority, with the block in arg executed inside it.
                controller.scroll(MutationPriority.UserInput, arg as suspend Any?.() -> Unit)
                Unit
            }
            18 -> {
                val delta = payload as ScrollOffset
                // reverse flips the sign on both axes.
                val factor = if (delta.reverse) -1.0f else 1.0f
                val controller = (arg as LayoutHost).controller
                val packed = delta.packedValue
                // the offset packs two floats into one long: x in the high bits, y in the low bits
                val x = Float.fromBits((packed shr 32).toInt()) * factor
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * factor
                // The scaled floats are packed back the same way, with y masked to 32 bits so its
                // sign bits cannot spill into x: (3, -2) reversed becomes (-3, 2).
                val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                controller.scrollBy(offset, false)
                Unit
            }
            // settle runs only after the job in payload completes, whether it finished normally or
            // was cancelled; join throws if this coroutine is itself cancelled.
            19 -> {
                (payload as Job).join()
                (arg as ScrollSettler).settle()
                Unit
            }
            22 -> {
                // A fresh list goes to the collector together with the state list in arg; collect
                // suspends for as long as the interactions flow runs.
                val list = ArrayList<Any?>()
                (payload as InteractionHub).interactions.collect(InteractionCollector(list, arg as StateList, 0))
                Unit
            }
            26 -> applyEffect()
            else -> {
                // Every unmatched kind lands here; the action runs in finally, so it follows the
                // refresh even when the refresh throws.
                val action = arg as Function0<*>
                try {
                    // The refreshed set is cast but its value is discarded.
                    ChangeTracker.refresh(payload as ChangeTracker) as Set<*>
                } finally {
                    action.invoke()
                }
                Unit
            }
        }
    }

    /**
     * Kind 26's body dispatches the state record in arg against the modifier scope in payload and
     * returns Unit.
     */
    private suspend fun applyEffect(): Any? {
        Effects.dispatch(payload as ModifierScope, arg as StateRecord)
        return Unit
    }

    // The members of SuspendTask that serve only kinds 1, 25 and 27, which no own file passes,
    // moved as they stood: the constructors, their create() branches, the kind-25 shortcut in
    // invokeSuspend and the two loaders.
    constructor(loader: PageLoader, index: Int, coroutine: Continuation<Any?>?) : this(null, loader, 25) {
        // payload stays null and arg holds the loader, so the page index is kept in label.
        label = index
    }

    /**
     * payload holds the function and arg the holder, the same places kind 1 reads them from in
     * execute.
     */
    constructor(function: Function2<*, *, *>, holder: DataHolder, coroutine: Continuation<Any?>?) :
        this(function, holder, 1)

    // create()'s branches for kinds 1 and 25:
    fun create(value: Any?, coroutine: Continuation<Any?>): Any = when (kind) {
            // Kind 1 ignores value and rebuilds the task from the stored function and holder.
            1 -> SuspendTask(payload as Function2<*, *, *>, arg as DataHolder, coroutine)

            // Kind 25 copies the index from label and stores value as the new task's payload; any
            // other kind throws NotImplementedError.
            25 -> SuspendTask(arg as PageLoader, label, coroutine).also { it.payload = value }
            else -> throw NotImplementedError()
    }

    // invokeSuspend's first line:
    fun invokeSuspend(result: Result<Any?>): Any? {
        // Only kind 25 is handled here; every other kind gets null.
        if (kind == 25) return loadPageOrNull(result)
        return null
    }

    private fun loadPageOrNull(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failure carried in result before any load starts.
        result.getOrThrow()
        val loader = arg as PageLoader
        val index = label
        // runCatching turns any exception from load into null, so the caller cannot tell a failed
        // load from one that returned null.
        return runCatching { loader.source.load(index) }.getOrNull()
    }

    private suspend fun loadAttachmentImage(): Any? {
        val holder = payload as AvatarHolder
        try {
            // The old image is cleared first, so the view stays empty instead of showing the
            // previous picture while the file loads.
            holder.avatarView.setImageBitmap(null)
            val file = withContext(
                Dispatchers.IO,
                FileTask(arg as Attachment, null, 7) as suspend CoroutineScope.() -> Any?
            ) as File
            // Picasso loads the file into the avatar view; the null callback means no success or
            // error notice follows.
            Picasso.get().load(file).into(holder.avatarView, null)
        } catch (e: Exception) {
            // the image simply stays empty when it cannot be loaded
        }
        return Unit
    }

}
