// Library and unreached parts of app.events2.CallbackDispatcher, moved here as they stood (this file
// stays out of the build; the class is named CallbackDispatcherLibraryParts here so that it does not
// clash). The shrinker merged into CallbackDispatcher the app's search-query listener, answer
// mappers and transliteration-row listener with library internals: RecyclerView's bounds checks,
// ViewPager2's accessibility page command, zxing's UPC-A writer, Play services task latches, Play
// Billing's product-details continuation, JankStats' frame-metrics tracker, rx's itemDelay mapper
// and emitter consumer (apply's and accept's default cases). Own files construct
// CallbackDispatcher(fragment, 3) (MenuHandler's bookmark search), (useCase, 27) and (mapper, 21) as
// answer mappers, and call updateItem: those stand in CallbackDispatcher.kt with apply's app case 11.
// Also here, built by no file: accept's case 9 and get's VoteApiRepository providers
// (kinds 10, 18, 19 and others).
package app.events2

import activitycallback.ActivityCallback
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.p2_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b_2
import androidx.viewpager2.widget.ViewPager2
import answer.AnswerEditFragment
import api.ApiService
import app.async.CommonUtils
import app.controller.FrameMetricsTracker
import app.questiondetail.DummyAnswer
import app.questiondetail.VoteApiRepository
import app.mapping.TransliterationItem
import app.services.TakeObservable
import app.signup.NativeLanguageMapper
import app.signup.IxbeVoConverter
import barcode.CodeWriter
import billing.BillingException
import billingclient.BillingResponse
import billingclient.ProductDetailsQueryResult
import bookmark.BookmarkFragment
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import di.internal.Provider
import dispatch.DispatchCallback
import framemetrics.FrameMetricsListener
import app.di.providers.ComponentProvider
import app.di.providers.ServiceModule
import io.reactivex.rxjava3.core.u_2
import io.reactivex.rxjava3.core.w_2
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.Result
import kotlin.coroutines.Continuation
import matrix.CodeMatrix
import notification.NotificationLogger
import pager.PageNavigator
import productcode.ProductCodeWriter
import questiondetail.QuestionDetailState
import recyclerlayout.BoundsCallback
import recyclerlayout.RecyclerLayoutParams
import rxfunctions.MapFunction
import rxfunctions.ThrowableConsumer
import rxinternal.ConstantFunction
import viewcommand.ViewCommand

/** Adapter for many callback interfaces; [kind] selects the behaviour and [delegate] holds its target. */
class CallbackDispatcherLibraryParts :
        p2_2,
        ViewCommand,
        ActivityCallback,
        BoundsCallback,
        CodeWriter,
        ThrowableConsumer<Any>,
        Provider,
        MapFunction,
        DispatchCallback,
        OnSuccessListener<Any>,
        OnFailureListener,
        OnCanceledListener,
        NativeLanguageMapper {

    private val kind: Int
    private var delegate: Any?

    /**
     * Fixes the kind at 20 with the logger as the delegate.
     */
    constructor(repository: NotificationLogger) {
        kind = 20
        delegate = repository
    }

    /**
     * Builds its own delegate: kind 24 leaves it null, and any kind not listed gets a
     * NotificationLogger(23).
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate =
                when (kind) {
                    8 -> ProductCodeWriter(0)
                    13 -> ConcurrentHashMap<Any, Any>(16)
                    15 -> CountDownLatch(1)
                    23 -> FrameMetricsTracker(5)
                    24 -> null
                    else -> NotificationLogger(23)
                }
    }

    fun onProductDetailsResult(billingResult: BillingResponse, queryProductDetailsResult: ProductDetailsQueryResult) {
        val continuation = delegate as Continuation<Any?>
        // Response code 0 resumes with the product details; any other code resumes with a
        // BillingException that carries the billing result.
        if (billingResult.responseCode == 0) {
            continuation.resumeWith(Result.success(queryProductDetailsResult.productDetails))
        } else {
            continuation.resumeWith(Result.failure(BillingException(billingResult)))
        }
    }

    override fun getStartOffset(view: View): Int {
        // Subtracts the left margin so the offset reaches the margin's outer edge.
        return b_2.L(view) - (view.layoutParams as RecyclerLayoutParams).leftMargin
    }

    override fun getParentStart(): Int {
        return (delegate as b_2).paddingLeft
    }

    override fun getParentEnd(): Int {
        return (delegate as b_2).A - (delegate as b_2).paddingRight
    }

    /**
     * Moves to the page after the given view's current item, but only when E is set; the command
     * always reports success.
     */
    override fun perform(view: View): Boolean {
        val viewPager = view as ViewPager2
        val write = (delegate as PageNavigator).viewPager as ViewPager2
        val currentItem = viewPager.currentItem + 1
        if (write.E) {
            write.c(currentItem)
        }
        return true
    }

    override fun getChildAt(index: Int): View? {
        return (delegate as b_2).F(index)
    }

    override fun getEndOffset(view: View): Int {
        return (view.layoutParams as RecyclerLayoutParams).rightMargin + b_2.O(view)
    }

    /**
     * Drops only the first reference to this activity. The frame metrics listener is removed even
     * when no reference matched.
     */
    fun unregisterActivity(activity: Activity) {
        val state = delegate as FrameMetricsTracker
        val iterator = (state.activityReferences as ArrayList<WeakReference<Activity?>>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.get() === activity) {
                iterator.remove()
                break
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener(state.frameMetricsListener as FrameMetricsListener)
    }

    fun removeItemAt(i: Int) {
        val recyclerView = delegate as RecyclerView
        val childAt = recyclerView.getChildAt(i)
        if (childAt != null) {
            // The child goes to r and has its animation cleared before removal; removeViewAt runs
            // even when no child was found.
            recyclerView.r(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    override fun accept(`object`: Any?) {
        when (kind) {
            // Kind 17 (the answer editor's send button, passed by answer/AnswerEditFragment) stands in
            // CallbackDispatcher.
            // The value must be a Boolean or the cast throws; its value is not used.
            9 -> {
                `object` as Boolean
                MainActivity.navigateToStart(delegate as MainActivity)
            }
            else -> (delegate as w_2<Any?>).onNext(`object`)
        }
    }

    // apply's fallback (the other kinds stand in CallbackDispatcher.kt):
    fun apply(`object`: Any): Any {
        when (kind) {
            else -> {
                // A null from the mapper throws NullPointerException with this message.
                val source = Objects.requireNonNull(
                        (delegate as MapFunction).apply(`object`),
                        "The itemDelay returned a null ObservableSource") as u_2<Any?>
                // Emits the original object once the source's first item arrives, or when the
                // source completes empty.
                return TakeObservable(source, 1L, 2)
                        .map(ConstantFunction(`object`))
                        .defaultIfEmpty(`object`)
            }
        }
    }

    /**
     * Success, failure and cancellation all count down the latch, so a waiter is released whatever
     * the outcome.
     */
    override fun onSuccess(`object`: Any?) {
        (delegate as CountDownLatch).countDown()
    }
    override fun onFailure(exc: Exception) {
        (delegate as CountDownLatch).countDown()
    }
    /**
     * Only format 15 is accepted. The input gets a leading zero and goes on as format 8, so
     * "12345678901" becomes "012345678901".
     */
    override fun encode(s: String, i: Int, map: EnumMap<*, *>?): CodeMatrix {
        if (i != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + CommonUtils.formatName(i))
        } else {
            return (delegate as ProductCodeWriter).encode("0$s", 8, map)
        }
    }
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Kinds 18, 19 and the default build the repository with variants 1, 2 and 3. Kind 10 uses the
     * no-argument constructor and sets the client afterwards.
     */
    override fun get(): Any {
        return when (kind) {
            18 -> {
                val apiProvider = delegate as ServiceModule
                val apiService = apiProvider.get() as ApiService
                VoteApiRepository(apiService, 1)
            }
            19 -> {
                val apiProvider = delegate as ComponentProvider
                val apiService = apiProvider.get() as ApiService
                VoteApiRepository(apiService, 2)
            }
            10 -> {
                val apiProvider = delegate as ComponentProvider
                val apiService = apiProvider.get() as ApiService
                val repository = VoteApiRepository()
                repository.apiClient = apiService
                repository
            }
            else -> {
                val apiProvider = delegate as ComponentProvider
                val apiService = apiProvider.get() as ApiService
                VoteApiRepository(apiService, 3)
            }
        }
    }
}

// Members of CallbackDispatcher that no built file reaches, moved as they stood: kind 1
// of the two query-text callbacks (SymeRoLanguageSelectorActivity's filter; no own file passes 1),
// apply's kinds 27 (passed only by app/questiondetail/QuestionDetailClickListener, which stays out)
// and 11 (passed by no own file), and updateItem (called only by the questiondetail2 rows, which stay
// out; NativeLanguageMapper declares no such member).
internal class CallbackDispatcherUnreachedParts(val kind: Int, var delegate: Any?) {
    fun onQueryTextSubmit(query: String): Boolean {
        return when (kind) {
            1 -> {
                SymeRoLanguageSelectorActivity.filterLanguages(delegate as SymeRoLanguageSelectorActivity, query)
                true
            }
            else -> false
        }
    }

    fun onQueryTextChange(newText: String): Boolean {
        return when (kind) {
            1 -> {
                SymeRoLanguageSelectorActivity.filterLanguages(delegate as SymeRoLanguageSelectorActivity, newText)
                true
            }
            else -> false
        }
    }

    /**
     * Replaces only the first TransliterationItem. If there is none, the list is unchanged but the
     * listener is still given it.
     */
    fun updateItem(item: TransliterationItem) {
        val instance = delegate as QuestionDetailTranslationOrTransliterationView
        val items = instance.items
        for (i in items.indices) {
            if (items[i] is TransliterationItem) {
                items[i] = item
                break
            }
        }
        instance.listener?.onItems(items)
    }

    fun apply(`object`: Any): Any {
        when (kind) {
            27 -> {
                val it = `object` as DummyAnswer
                it.answer.audioUrl = (delegate as QuestionDetailState).audioUrl
                return it
            }
            11 -> return (delegate as QuestionEntity) to (`object` as AnswerEntity)
        }
        return `object`
    }
}
