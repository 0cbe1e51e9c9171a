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
import com.squareup.picasso.Picasso as ImageLoader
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

/**
 * Library code that R8 merged into [SuspendTask]: DataStore's update actor and JavaDataStorage
 * (kinds 2, 3, 15), Compose interactions, drag and scroll (13, 14, 16-19, 22), a Compose effect
 * (26, applyEffect) and Room's change-tracker refresh (the fallback case). No own file passes these
 * kinds; they are moved here as they stand and stay out of the build.
 */
internal class SuspendTaskLibraryParts(var payload: Any?, val arg: Any?, val kind: Int) {
    private suspend fun execute(): Any? {
        return when (kind) {
            2 -> {
                StoreImpl.handleUpdate(arg as StoreImpl, payload as UpdateMessage)
                Unit
            }
            3 -> {
                val actor = arg as MessageActor
                // At least one message must be counted before draining starts. A count of zero or
                // below throws IllegalStateException.
                check((actor.remaining.counter as AtomicInteger).get() > 0)
                do {
                    // A cancelled actor scope stops draining before the next receive.
                    actor.scope.ensureActive()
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
                // The flag only blocks nested edits. A null value counts as not editing.
                if (inEdit.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                inEdit.set(true)
                try {
                    storage.dataStore.update(
                        PreferencesTask(EditTask(arg as Function1<*, *>, null), null, 1) as suspend (Any?) -> Any?
                    ) as PreferenceMap
                } finally {
                    // The flag is cleared even when the update throws, so a failed edit does not
                    // block later ones.
                    inEdit.set(false)
                }
            }
            16 -> {
                val handler = arg as DragHandler
                val scope = payload as CoroutineScope
                try {
                    // The loop ends on cancellation, either through this check or when receive
                    // throws.
                    while (scope.coroutineContext.isActive) {
                        val event = handler.events.receive() as ScrollEvent
                        // Thresholds are converted on every event, so the current density is
                        // always used.
                        val start = (handler.density as PixelDensity).toPx(DragThresholds.start)
                        val end = (handler.density as PixelDensity).toPx(DragThresholds.end)
                        val controller = handler.controller as GestureController
                        DragHandler.handleEvent(handler, controller, event, start, end)
                    }
                } finally {
                    // job is cleared however the loop ends, including failure and cancellation.
                    handler.job = null
                }
                Unit
            }
            17 -> {
                val controller = (payload as ScrollNode).controller as GestureController
                controller.scroll(MutationPriority.UserInput, arg as suspend Any?.() -> Unit)
                Unit
            }
            18 -> {
                val delta = payload as ScrollOffset
                // Reverse negates both components of the offset.
                val factor = if (delta.reverse) -1.0f else 1.0f
                val controller = (arg as LayoutHost).controller
                val packed = delta.packedValue
                // the offset packs two floats into one long: x in the high bits, y in the low bits
                val x = Float.fromBits((packed shr 32).toInt()) * factor
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * factor
                // y is masked before the OR because a negative bit pattern would sign-extend and
                // overwrite x. For example, x 1.0f and y 2.0f pack to 0x3F80000040000000.
                val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                controller.scrollBy(offset, false)
                Unit
            }
            19 -> {
                (payload as Job).join()
                (arg as ScrollSettler).settle()
                Unit
            }
            22 -> {
                val list = ArrayList<Any?>()
                (payload as InteractionHub).interactions.collect(InteractionCollector(list, arg as StateList, 0))
                Unit
            }
            26 -> applyEffect()
            else -> {
                val action = arg as Function0<*>
                try {
                    // action runs even if refresh throws, and the exception still propagates.
                    ChangeTracker.refresh(payload as ChangeTracker) as Set<*>
                } finally {
                    action.invoke()
                }
                Unit
            }
        }
    }

    private suspend fun applyEffect(): Any? {
        Effects.dispatch(payload as ModifierScope, arg as StateRecord)
        return Unit
    }
}
