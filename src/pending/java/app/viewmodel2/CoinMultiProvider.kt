/*
 * Packs several unrelated callbacks into one class, with kind choosing the behaviour inside each
 * method. invoke either reads transport contexts that have events from a database or unwraps a
 * Record. getSteps returns a one-step array, newCollection returns a new empty collection, and
 * configureTab titles a tab from the history type at its position. Each method checks its own kind
 * values and uses a default for all others; configureTab ignores kind.
 */
package app.viewmodel2

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.analytics.Events
import app.collections.CollectionSource
import app.collections.ReferenceList
import app.context.EventContext
import app.data.DataSource
import app.data.StoreProvider
import app.db.PriorityCodec
import app.db.Record
import app.instrumentation.Instrumented
import app.stage.ClassifyStep
import app.stage.ContextStep
import app.stage.FlushStep
import app.stage.NoopStep
import app.stage.ParseStep
import app.stage.SaveStep
import app.stage.SessionStep
import app.time.Timeout
import app.transform.Step
import app.transform.Transform
import app.username.UserNameCache
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import transport.sqlite.EventListener
import ui.events.SearchTab
import ui.events.TabConfigurator

/** Shared implementation of several small callbacks; [kind] selects the behaviour. */
class CoinMultiProvider(val kind: Int) : TabConfigurator, Transform, EventListener, Instrumented, CollectionSource {
    /**
     * Kind 2 expects an SQLiteDatabase and every other kind a Record; any other input fails the
     * cast.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        2 -> {
            val database = (input as SQLiteDatabase)
            // The distinct join yields each context that has at least one event exactly once;
            // columns 1 to 3 are read below by index.
            val cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", emptyArray<String>())
            val contexts = ArrayList<Any?>()
            try {
                while (cursor.moveToNext()) {
                    val payload = EventContext.builder()
                    val backendName = cursor.getString(1)
                    payload.setBackendName(backendName)
                    val priority = PriorityCodec.fromValue(cursor.getInt(2))
                    payload.priority = priority
                    val extras = cursor.getString(3)
                    // Null extras stay null; other values are Base64-decoded with flag 0, and
                    // malformed text throws out of the loop.
                    if (extras == null) payload.extras = null else {
                        val decoded = Base64.decode(extras, 0)
                        payload.extras = decoded
                    }
                    val context = payload.build()
                    contexts.add(context)
                }
            } finally {
                // Closing in finally releases the cursor even when a row throws; the exception
                // still propagates and the partial list is dropped.
                cursor.close()
            }
            contexts
        }
        else -> (input as Record).value
    }

    /**
     * Every kind yields a single step; kinds not listed here, 0 included, get a NoopStep.
     */
    override fun getSteps(): Array<Step> = when (kind) {
        12 -> {
            val step = ContextStep()
            arrayOf(step)
        }
        13 -> {
            val step = SessionStep()
            arrayOf(step)
        }
        11 -> {
            val step = ClassifyStep()
            arrayOf(step)
        }
        15 -> {
            // Kind 15 builds a new Timeout and UserNameCache on every call.
            val timeout = Timeout(0)
            val event = Events.event
            val store = StoreProvider.defaultStore
            val dataSource = DataSource.instance
            val userNameCache = UserNameCache(dataSource, 11)
            val step = SaveStep(1, event, timeout, userNameCache)
            arrayOf<Step>(step)
        }
        14 -> {
            val step = FlushStep()
            arrayOf(step)
        }
        1 -> {
            val step = ParseStep()
            arrayOf(step)
        }
        else -> {
            val step = NoopStep()
            arrayOf(step)
        }
    }

    /**
     * Kinds 16 to 23 pick a specific type; all others, 0 included, get a TreeMap, and each call
     * returns a new instance.
     */
    override fun newCollection(): Any = when (kind) {
        16 -> {
            val collection = ArrayList<Any>()
            collection
        }
        17 -> {
            val collection = ConcurrentHashMap<Any, Any>()
            collection
        }
        18 -> {
            val collection = ConcurrentSkipListMap<Any, Any>()
            collection
        }
        19 -> {
            val collection = LinkedHashSet<Any>()
            collection
        }
        20 -> {
            // TreeSet and TreeMap without a comparator need mutually comparable elements or keys,
            // or insertion throws.
            val collection = TreeSet<Any>()
            collection
        }
        21 -> {
            val collection = ArrayDeque<Any>()
            collection
        }
        22 -> {
            val collection = ReferenceList(true)
            collection
        }
        23 -> {
            val collection = LinkedHashMap<Any, Any>()
            collection
        }
        else -> {
            val collection = TreeMap<Any, Any>()
            collection
        }
    }

    override fun configureTab(tab: SearchTab, position: Int) {
        // Falls back to CREDIT like the pager adapter, so tab titles line up with pages by enum
        // order.
        val type = CoinHistoryType.values().getOrElse(position) { CoinHistoryType.CREDIT }
        val labelRes = type.labelRes
        val tabView = tab.view
        // A tab with no view fails here rather than being left untitled.
        if (tabView == null) throw IllegalArgumentException("Tab not attached to a TabLayout")
        val resources = tabView.resources
        val title = resources.getText(labelRes)
        tab.setTitle(title)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
