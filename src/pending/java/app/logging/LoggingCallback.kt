/*
 * One class serves several callback interfaces. Each method casts source, count and data to the
 * types it needs, so an instance built with the wrong types fails with ClassCastException only
 * when that method runs. Only g reads kind; the other methods ignore it. Depending on the method,
 * count is a number of dropped events, a time offset, an argument to the language update, or a
 * value matched against answer items.
 */
package app.logging

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.action.ActionRunnable
import app.answer2.AnswerDetailState
import app.callback.ApplyCallback
import app.callbacks.EmitterAction
import app.callbacks.EmitterCallback
import app.device.Orientation
import app.emitter.Emitter
import app.eventqueue.EventQueue
import app.eventqueue.ExecuteCallback
import app.eventstore.DropReason
import app.language.LanguageRepository
import app.provider.ProviderListener
import app.provider.ProviderRef
import app.rx.MainThreadScheduler
import app.rx.RxSubscriptions
import app.rx.SchedulerSuppliers
import app.signup.LanguageUpdateSubscribe
import app.sort.SortContext
import app.store.Store
import app.time.Clock
import app.transport.Payload
import app.user.PayloadHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import countryselector.CompositeDelegate
import io.reactivex.rxjava3.core.p_2
import io.reactivex.rxjava3.core.s_2
import java.util.HashMap

/**
 * Shared callback whose behaviour depends on the interface it is invoked through;
 * [kind] selects the branch taken in [g].
 */
class LoggingCallback(
    @JvmField val source: Any?,
    @JvmField val count: Long,
    @JvmField val data: Any?,
    @JvmField val kind: Int,
) : Continuation<Any?, Any?>, ProviderListener, ActionRunnable, s_2, ApplyCallback, ExecuteCallback {

    /**
     * Same fields as the primary constructor with data and count swapped, so callers can pass
     * either order.
     */
    constructor(source: Any?, data: Any?, count: Long, kind: Int) : this(source, count, data, kind)

    override fun apply(database: Any?): Any? {
        val tag = source as String
        val any = data as DropReason
        val db = database as SQLiteDatabase
        var exists = false
        val selectionArgs = arrayOf(tag, any.reason.toString())
        // Checks whether a row already exists for this source and reason pair.
        val cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs)
        try {
            exists = cursor.count > 0
        } finally {
            // Closed in finally so the cursor is released even if reading the count throws.
            cursor.close()
        }
        val eventsDropped = count
        // The first drop for a pair inserts a row holding count; later drops add to it. Dropping 5
        // events and then 3 leaves the row at 8.
        if (!exists) {
            val dbValues = ContentValues()
            dbValues.put("log_source", tag)
            dbValues.put("reason", any.reason)
            dbValues.put("events_dropped_count", eventsDropped)
            db.insert("log_event_dropped", null, dbValues)
        } else {
            val rawQuery =
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + $eventsDropped WHERE log_source = ? AND reason = ?"
            db.execSQL(rawQuery, arrayOf(tag, any.reason.toString()))
        }
        return null
    }

    override fun execute(): Any? {
        val sort = source as SortContext
        val payload = data as Payload
        val queue = sort.queue as EventQueue
        // Schedules relative to the current clock time; for example, time 1000 with count 500
        // gives 1500.
        val epoch = (sort.clock as Clock).getTime() + count
        queue.dispatch(PayloadHandler(epoch, payload))
        return null
    }

    override fun g(emitter: Emitter) {
        // Kind 3 treats source as a CompositeDelegate; any other value treats it as a
        // LanguageRepository. Both branches run the update on the background scheduler and deliver
        // results on the main thread, but they pass different flags and emitter codes.
        when (kind) {
            3 -> {
                val delegate = source as CompositeDelegate
                val language = data as LanguageEntity
                val builder = RxSubscriptions.observe(
                    p_2
                        .create(LanguageUpdateSubscribe(count, language, 0))
                        .subscribeOn(SchedulerSuppliers.BACKGROUND)
                        .observeOn(MainThreadScheduler.mainThread())
                        .map(delegate::handleResult),
                    EmitterCallback(emitter, 7),
                )
                // The error and completion handlers are attached before start() is called.
                builder.onError = EmitterCallback(emitter, 3)
                builder.onComplete = EmitterAction(emitter, 2)
                builder.start()
            }

            else -> {
                val repository = source as LanguageRepository
                val language = data as LanguageEntity
                val builder = RxSubscriptions.observe(
                    p_2
                        .create(LanguageUpdateSubscribe(count, language, 1))
                        .subscribeOn(SchedulerSuppliers.BACKGROUND)
                        .observeOn(MainThreadScheduler.mainThread())
                        .map(repository::onUpdateLanguage),
                    EmitterCallback(emitter, 10),
                )
                builder.onError = EmitterCallback(emitter, 11)
                builder.onComplete = EmitterAction(emitter, 6)
                builder.start()
            }
        }
    }

    override fun persist(ref: ProviderRef) {
        val tag = source as String
        val store: Store = ref.get() as Store
        // Saves the orientation in data under the tag, with count, to the store that the ref
        // resolves to.
        store.save(tag, count, data as Orientation)
    }

    override fun run() {
        val answerId = count
        val source = source as String
        val logView = data as QuestionDetailPresenter
        // For "Answer", the first answer item whose updatedAt equals count loses its bookmark and
        // createdAt, and change 12 is notified. If no item matches, nothing is changed, but the
        // disposables are still cleared.
        if (source == "Answer") {
            (logView.answerListState.items.firstOrNull { (it as AnswerDetailState).updatedAt == answerId } as AnswerDetailState?)?.apply {
                answer.setBookmarkId(null)
                createdAt = null
                notifyChanged(12)
            }
            logView.view.clearDisposables()
        } else {
            // Any other source clears the bookmark on the question itself.
            logView.view.question.setBookmarkId(null)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Forwards the task to the DialogDecision in source, along with count and data cast to a
        // map.
        return (source as DialogDecision).onTaskComplete(task, count, data as HashMap<String, Any>)
    }
}
