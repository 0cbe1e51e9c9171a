package app.questiondetail

import app.util.RxSubscriptions
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import action.ItemMapper
import app.events2.CallbackDispatcher
import app.signup.AnswerMapFunction
import app.signup.EmitterErrorCallback
import app.signup.LanguageUpdateEmitter
import app.signup.SignUpResultHandler

// One instance serves as one of several callbacks; kind picks the behaviour where a callback has more than one.
class EventDropRecorder(
    private val first: Any?,
    private val droppedCount: Long,
    private val second: Any?,
    private val kind: Int,
) : ds.a_2,
    Continuation<Any?, Any?>,
    io.reactivex.rxjava3.core.s_2<Any>,
    lg.a_2<Any?>,
    wc.b_2<SQLiteDatabase, Any?>,
    vc.f_2<Any?> {

    /**
     * Same fields with the second and third arguments swapped, letting call sites pass the count
     * after the second object.
     */
    constructor(first: Any?, second: Any?, droppedCount: Long, kind: Int) : this(first, droppedCount, second, kind)

    override fun run() {
        val presenter = second as QuestionDetailPresenter
        // An "Answer" source clears the bookmark on the matching answer item and reloads the
        // question; any other source clears only the question's bookmark view.
        if ((first as String?) == "Answer") {
            // If no item has that id, nothing is cleared but the question is still reloaded.
            presenter.answerState.items.find { it.id == droppedCount }?.let {
                it.answer.bookmarkId = null
                it.bookmark = null
                it.notifyChanged(12)
            }
            presenter.view.reloadQuestion()
        } else {
            presenter.view.bookmarkView().bookmarkId = null
        }
    }

    override fun apply_2(database: SQLiteDatabase): Any? {
        val logSource = first as String
        val reason = (second as rc.c_2).c
        // Read-then-write keeps one row per (log_source, reason): an existing row has droppedCount
        // added to it, and otherwise a new row starts at droppedCount.
        val recordExists = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", arrayOf(logSource, reason.toString())).use { cursor ->
            cursor.count > 0
        }
        if (recordExists) {
            // droppedCount is a Long spliced into the SQL; the two text keys stay bound
            // parameters.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + $droppedCount WHERE log_source = ? AND reason = ?",
                arrayOf(logSource, reason.toString()))
        } else {
            database.insert("log_event_dropped", null, ContentValues().apply {
                put("log_source", logSource)
                put("reason", reason)
                put("events_dropped_count", droppedCount)
            })
        }
        return null
    }

    override fun b(provider: lg.b_2<Any?>) {
        (provider.get() as of.a_2).d(first as String, droppedCount, second as uf.k1_2)
    }

    override fun execute(): Any? {
        val uploader = first as b4.f_2
        // The next call time is the current time from the clock plus droppedCount used as a delay;
        // for example 1000 + 500 gives 1500.
        val nextCallTime = (uploader.g as xc.a_2).b() + droppedCount
        (uploader.c as vc.h_2).n(vc.e_2(nextCallTime, second as oc.j_2))
        return null
    }

    override fun f(emitter: ns.b1_2<Any>) {
        // Kind 2 maps results through the CallbackDispatcher, and any other kind maps them through
        // the AnswerMapFunction; both subscribe on one scheduler and observe on another.
        when (kind) {
            2 -> {
                val callbackDispatcher = first as CallbackDispatcher
                val language = second as LanguageEntity
                val builder = RxSubscriptions.builder(
                    io.reactivex.rxjava3.core.p_2.create(LanguageUpdateEmitter(droppedCount, language, 0))
                        .subscribeOn(zs.e_2.b)
                        .observeOn(`as`.b_2.a())
                        .map(ItemMapper(callbackDispatcher, 28)),
                    SignUpResultHandler(emitter, 4)
                )
                // Errors and completion are forwarded to the same emitter, so the outer stream
                // ends when the inner one ends.
                builder.onError = SignUpResultHandler(emitter, 0)
                builder.onComplete = EmitterErrorCallback(emitter, 0)
                builder.subscribe()
            }
            else -> {
                val answerMapFunction = first as AnswerMapFunction
                val language = second as LanguageEntity
                val builder = RxSubscriptions.builder(
                    io.reactivex.rxjava3.core.p_2.create(LanguageUpdateEmitter(droppedCount, language, 1))
                        .subscribeOn(zs.e_2.b)
                        .observeOn(`as`.b_2.a())
                        .map(CallbackDispatcher(answerMapFunction, 21)),
                    SignUpResultHandler(emitter, 7)
                )
                builder.onError = SignUpResultHandler(emitter, 8)
                builder.onComplete = EmitterErrorCallback(emitter, 4)
                builder.subscribe()
            }
        }
    }

    override fun then(task: Task<Any?>): Any? = (first as kh.h_2)
        .b(task, droppedCount, second as HashMap<*, *>)
}
