/*
 * Provides many unrelated callbacks through one class whose behaviour is picked by the integer
 * kind fixed at construction, with target holding the object that kind acts on. Some constructors
 * take kind and target directly. Others build target themselves: an OkHttp client with a disk
 * cache sized from free space (kind 19), a long list copied from an array (kind 6), a repository
 * (kind 25), or, from kind alone, a value built from the main looper for kind 20 and an empty
 * LinkedHashSet otherwise. Each interface method then switches on kind and casts target. The
 * analytics path needs b() to store a handler before q() logs anything.
 */
package countryselector

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.StatFs
import android.support.v4.media.session.GeneralUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.SearchView
import answer.AnswerAudioFragment
import app.action.UserRepository
import api.ApiService
import billing.BillingException
import app.choice.ChoiceClickListener
import app.core.DataProviderFactory
import app.core.ServiceProviderFactory
import app.scoped.ScopedProvider
import app.data.DataHolder
import app.support2.AppProvider
import app.dialog.AnswerSelectListener
import app.flags.CountryIconCache
import app.language.LanguageRepository
import app.messaging.ValueSupplier
import app.notification.NotificationSettingViewModelProvider
import app.premium.PremiumRepository
import app.premium2.PremiumViewModelProvider
import app.progress.ProgressController
import app.remote.ApiClientProvider
import app.session.FeedViewModelFactory
import app.session.ProcessDataRepository
import app.session.TicketBoostParamsProvider
import app.signup.LanguageConverter
import app.signup.LanguageMapper
import app.ui.widget.ProviderRef
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import java.io.File
import java.util.Arrays
import java.util.concurrent.TimeoutException
import jt.i0_2
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import firebase.installations.k_2
import firebase.installations.p_2
import firebase.installations.q_2
import firebase.installations.z_2

/**
 * The parts of [CompositeDelegate] that no own file reaches (R8 merged them into the app's class):
 * every kind but the API-client holder of get() (24, the sign-up screen's), and the cache, list,
 * query, analytics, crash and billing roles. Moved here as they stood; this file stays out of the
 * build.
 *
 * Behaviour in every method depends on kind, and target must have the type that kind expects. A
 * wrong pairing throws ClassCastException.
 */
class CompositeDelegateLibraryParts : ScopedProvider, SearchView.OnQueryTextListener, bs.n_2<Any, Any>, rh.b_2, qf.b_2, rf.a_2, bs.f_2<Any>, LanguageConverter, ValueSupplier {
    /**
     * Set once by every constructor; each override reads it to pick its branch, and its else
     * branch covers every kind not listed.
     */
    val kind: Int
    /**
     * Mutable so b() can replace it with the analytics handler later; the (Int, Boolean)
     * constructor leaves it null.
     */
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(repository: UserRepository) {
        kind = 25
        target = repository
    }

    /**
     * Kind 20 gets a value built from the main looper; any other kind gets a fresh, empty
     * LinkedHashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            20 -> GeneralUtils.k(Looper.getMainLooper())
            else -> LinkedHashSet<Any>()
        }
    }

    constructor(context: Context) {
        kind = 19
        // Picasso disk cache: 2% of the disk space, kept between 5 MB and 50 MB
        val file = File(context.applicationContext.cacheDir, "picasso-cache")
        // The directory is created first so StatFs has an existing path to query.
        if (!file.exists()) {
            file.mkdirs()
        }
        // 5242880 bytes is 5 MB, the size kept if StatFs rejects the path.
        var size = 5242880L
        try {
            val fs = StatFs(file.absolutePath)
            // Total bytes divided by 50 is 2%; a 64 GB disk gives about 1.28 GB, which the next
            // step clamps to 52428800 (50 MB), while a 100 MB disk gives 2 MB, raised to 5 MB.
            size = fs.blockCountLong * fs.blockSizeLong / 50L
        } catch (ignored: IllegalArgumentException) {
        }
        val max = Math.max(Math.min(size, 52428800L), 5242880L)
        val builder = i0_2()
        // The builder receives the directory and the clamped size before the client is built from
        // it.
        builder.l_2 = jt.g_2(file, max)
        target = OkHttpClient(builder)
    }

    constructor(values: LongArray?) {
        kind = 6
        // Copies the given values into a new long list
        val list: w.s_2
        if (values != null) {
            // Arrays.copyOf makes a separate array, so later writes to values don't reach the
            // list.
            val elements = Arrays.copyOf(values, values.size)
            list = w.g0_2(elements.size)
            val index = list.b
            if (index < 0) {
                x.a_2.d("")
                throw NullPointerException()
            }
            val size = list.b
            if (index > size) {
                x.a_2.d("")
                throw NullPointerException()
            }
            if (elements.size != 0) {
                val newSize = size + elements.size
                val content = list.a
                if (content.size < newSize) {
                    // Grows to the larger of the needed size and 1.5 times the capacity: capacity
                    // 4 needing 10 grows to 10, capacity 10 needing 11 grows to 15.
                    list.a = Arrays.copyOf(content, Math.max(newSize, content.size * 3 / 2))
                }
                val grownContent = list.a
                val currentSize = list.b
                // Existing elements are shifted right to open a gap only when the insert point is
                // before the end.
                if (index != currentSize) {
                    grownContent.copyInto(grownContent, elements.size + index, index, currentSize)
                }
                elements.copyInto(grownContent, index)
                // The count rises only after the copy, so b counts filled slots at every step.
                list.b += elements.size
            }
        } else {
            // A null array gives an empty list.
            list = w.g0_2()
        }
        target = list
    }

    /**
     * Kind 14 uses the Throwable only for its cast and sends the user to the logged-out home;
     * every other kind takes a Boolean and uses it to enable or disable the play button.
     */
    override fun accept(value: Any) {
        when(kind) {
            14 -> {
                value as Throwable
                (target as MainActivity).navigateToLoggedOutHome()
            }
            else -> (target as AnswerAudioFragment).playButton.isEnabled = value as Boolean
        }
    }


    /**
     * Each kind unwraps the provider held in target and wraps its result in a view-model or
     * provider object; kind 23 and the else branch both build ApiClientProvider and differ only in
     * the second argument, 2 versus 3.
     */
    override fun get(): Any = when(kind) {
        10 -> FeedViewModelFactory((target as DataHolder<*>).value as ProviderRef)
        0 -> CountrySelectorViewModel((target as DataProviderFactory<*>).get() as CountryIconCache)
        11 -> TicketBoostParamsProvider((target as rh.c_2<*>).get() as ProcessDataRepository)
        12 -> PremiumViewModelProvider((target as DataProviderFactory<*>).get() as PremiumRepository)
        15 -> {
            val apiClient = (target as ServiceProviderFactory<*>).get() as ApiService
            // Kind 15 uses the no-argument constructor and assigns apiClient afterwards.
            ApiClientProvider().also { it.apiClient = apiClient }
        }
        23 -> ApiClientProvider((target as AppProvider<*>).get() as ApiService, 2)
        else -> ApiClientProvider((target as AppProvider<*>).get() as ApiService, 3)
    }


    /**
     * Kind 5 passes this instance along with the listener; every other kind maps the list with
     * LanguageMapper, and target is only cast, so a wrong target type still throws here.
     */
    override fun apply(value: Any): Any = when(kind) {
        5 -> NotificationSettingViewModelProvider(this, value as ChoiceClickListener)
        else -> {
            val list = value as List<*>
            target as LanguageRepository
            LanguageMapper.toLanguages(list)
        }
    }

    /**
     * Both query callbacks filter on submit and on each text change, and return true to mark the
     * event handled; kind 4 filters through the activity, other kinds through its adapter.
     */
    override fun onQueryTextSubmit(query:
                                   String?) = true.also {
        when (kind) {
            4 -> (target as SymeRoLanguageSelectorActivity).filterItems(query)
            else -> (target as SearchLanguageSelectorActivity).adapter.filterByQuery(query)
        }
    }


    override fun onQueryTextChange(newText: String?) = true.also {
        when (kind) {
            4 -> (target as SymeRoLanguageSelectorActivity).filterItems(newText)
            else -> (target as SearchLanguageSelectorActivity).adapter.filterByQuery(newText)
        }
    }


    /**
     * Does nothing while no handler is stored. The event is the prefix constant, a colon and the
     * JSON from buildEventJson; its time is taken relative to core.d before the work is handed to
     * core.o.a.b.
     */
    override fun q(bundle: Bundle, eventName: String) {
        val handler = target as q_2?
        if (handler != null) {
            try {
                val event = ANALYTICS_EVENT_LOG_DATA_BASE64 + ":" + buildEventJson(bundle, eventName)
                val core = handler.a
                val time = System.currentTimeMillis() - core.d
                core.o.a.b(p_2(core, time, event))
            } catch (ex: JSONException) {
                Log.w(FIREBASE_CRASHLYTICS_TAG, "Unable to serialize Firebase Analytics event to breadcrumb.")
            }
        }
    }

    /**
     * Overwrites target with the handler, so all later q() calls use it.
     */
    override fun b(handler: q_2) {
        target = handler
        if (Log.isLoggable(FIREBASE_CRASHLYTICS_TAG, Log.DEBUG)) {
            Log.d(FIREBASE_CRASHLYTICS_TAG, "Registered Firebase Analytics event receiver for breadcrumbs")
        }
    }

    @Suppress("unused")
    val viewRect: Rect get() = IntArray(2).let {
        with(target as View?) {
            this!!.getLocationInWindow(it)
            val top = it[1]
            return Rect(it[0], it[1], it[0] + measuredWidth, top + measuredHeight)
        }
    }

    @Suppress("unused")
    val viewCenter: Point get() = IntArray(2).let {
        with(target as View?) {
            this!!.getLocationInWindow(it)
            return Point(it[0] + width / 2, it[1] + height / 2)
        }
    }

    /**
     * Sets the view to GONE only while it has a parent, but always sets the progress controller to
     * state 0.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as ProgressController).setVisibilityState(0)
    }

    /**
     * Holds the controller's lock for the whole call, so concurrent uncaught exceptions are
     * handled one at a time. The timestamp is taken before the work is queued, and the resulting
     * task is waited on by z_2.a; a TimeoutException or any other exception is logged and not
     * rethrown.
     */
    fun reportUncaughtException(settingsProvider: a4.g_2, thread: Thread, ex: Throwable) {
        val controller = target as sf.n_2
        synchronized (controller) {
            val msg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable(FIREBASE_CRASHLYTICS_TAG, Log.DEBUG)) {
                Log.d(FIREBASE_CRASHLYTICS_TAG, msg, null)
            }
            xb.a_2.D()
            val timestamp = System.currentTimeMillis()
            val task = controller.e.a.b(k_2(controller, timestamp, ex, thread, settingsProvider))
            try {
                z_2.a(task)
            } catch (timedOut: TimeoutException) {
                Log.e(FIREBASE_CRASHLYTICS_TAG, "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e(FIREBASE_CRASHLYTICS_TAG, "Error handling uncaught exception", e)
            }
        }
    }

    fun handlePurchaseResult(result: rb.e_2, purchaseToken: String) {
        with(target as AnswerSelectListener) {
            // Result code 0 resumes the listener with the purchase token; any other code resumes
            // it with a BillingException built from the result.
            if (result.a == 0) {
                resumeOnce(purchaseToken)
            } else {
                resumeWithException(BillingException(result))
            }
        }
    }

    companion object {
        private const val FIREBASE_CRASHLYTICS_TAG = "FirebaseCrashlytics"
        private const val ANALYTICS_EVENT_LOG_DATA_BASE64 = "\$A\$"
        private const val ANALYTICS_EVENT_NAME_KEY = "name"
        private const val ANALYTICS_EVENT_PARAMETERS_KEY = "parameters"

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, eventName: String): String {
            // Every bundle entry is copied into a parameters object that is then wrapped with the
            // name, so an event "login" with one key serializes as
            // {"name":"login","parameters":{...}}.
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            return JSONObject().apply {
                put(ANALYTICS_EVENT_NAME_KEY, eventName)
                put(ANALYTICS_EVENT_PARAMETERS_KEY, params)
            }.toString()
        }
    }
}
