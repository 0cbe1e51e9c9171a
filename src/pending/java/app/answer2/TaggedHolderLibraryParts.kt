/*
 * Holds a kind code and two untyped slots, first and second. Which constructor is used decides
 * what the slots hold. Each method casts the slots to the types that one kind stores, so a method
 * called on an instance built by a different constructor fails at its cast. Only toString and get
 * branch on kind. The other methods rely on the caller to pick an instance whose slots match. Some
 * constructors fix kind themselves (9, 12, 15, 23) and others take it as an argument.
 */
package app.answer2

// Library parts of the R8-merged TaggedHolder, moved here as they stood: the constructors and members
// that no own file constructs or calls (Crashlytics markers, datatransport uploads, Media3 extension
// loading, content capture, CardView padding, WorkManager start, the featured-answer consumer of
// another version, the Bounds/AnimationResult toString) and the ConsumerCallback and InstanceFactory
// roles. This file stays out of the build.

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession

import androidx.appcompat.widget.g1_2
import androidx.cardview.widget.CardView

import app.fragment.args.FragmentArgsFactory
import billing.BillingRepository
import counter.AttemptCounter
import crash.QueryState
import entries.Entry
import entries.EntryException
import entries.EntryWrapper
import eventstore.EventBatch
import eventstore.SqliteEventStore
import eventstore.StoredEvent
import app.dispatch2.MainDispatcher
import app.session.AcknowledgeCallback
import app.factory.FollowViewModel
import app.scoped.ScopedProvider
import insets.InsetsValue
import launcher.CallAwaiter
import app.language.ServiceLocator
import media.ContentModule
import app.di.providers.ModuleProvider
import app.profile3.ProfileRepository
import provider.InstanceFactory
import provider.InstanceProvider
import app.billing2.BillingViewModel
import reactive.ConsumerCallback
import refs.WeakRefList
import scheduling.SchedulerConfig
import scheduling.SchedulerDefaults
import scheduling.SchedulerModule
import signup.SignUpPresenterImpl
import singleton.SingletonProvider
import app.sync.MultiTaskCoroutine
import billing.ToastHelper
import transport.UploadTask
import question.QuestionType
import app.action.UserRepository
import logging.ErrorReporter
import app.audio.KeywordHighlighter
import executors.ViewUtils
import app.result.ItemSource
import app.result.ListenerRegistry
import worktask.StartWorkTask

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.QuestionDetailPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter

import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements four callback and provider roles, but only the slot contents decide which methods can
 * run without a cast failure.
 */
class TaggedHolderLibraryParts : ConsumerCallback<Any?>, ScopedProvider<Any?>, FacebookCallback<LoginResult>, InstanceFactory<Any?> {
    /**
     * Set in every constructor and never changed. It picks the branches of toString and get.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * The arguments come in the order second, then first, so the second parameter lands in first
     * and the first value parameter in second.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, unusedFlag: Boolean) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    /**
     * Leaves both slots null, so any method that casts a slot to a non-null type fails on this
     * instance.
     */
    constructor(kind: Int, unusedFlag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 20 keeps the raw context and question. Any other kind stores the question's url in
     * first and the text built by KeywordHighlighter in second. For example, kind 20 gives first =
     * context.
     */
    constructor(context: Context, question: QuestionEntity, kind: Int) {
        this.kind = kind
        if (kind != 20) {
            first = question.url
            second = KeywordHighlighter.buildQuestionText(context, question)
        } else {
            first = context
            second = question
        }
    }

    /**
     * Kind 9 pairs the registry with the dispatcher, which is the layout enqueueWork expects.
     */
    constructor(processor: ListenerRegistry, workTaskExecutor: MainDispatcher) {
        kind = 9
        first = processor
        second = workTaskExecutor
    }

    /**
     * Kind 8 stores a 16-slot weak reference list plus a reference queue, and kind 22 stores two
     * empty LinkedHashMaps. Any other kind gets a 500-byte direct buffer in first and leaves
     * second null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                first = WeakRefList(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            22 -> {
                first = LinkedHashMap<Any, Any>()
                second = LinkedHashMap<Any, Any>()
            }
            else -> {
                first = ByteBuffer.allocateDirect(500)
            }
        }
    }

    /**
     * Kind 23 converts both platform bounds when the object is built, and toString prints them as
     * lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 23
        first = InsetsValue.fromPlatform(bounds.lowerBound)
        second = InsetsValue.fromPlatform(bounds.upperBound)
    }

    /**
     * Only second is set, and setCardPadding reads it back as a CardView.
     */
    constructor(cardView: CardView) {
        kind = 15
        second = cardView
    }

    /**
     * The AtomicBoolean is both the lock and the flag that createExtractor uses to stop further
     * constructor lookups.
     */
    constructor(extension: AcknowledgeCallback) {
        kind = 12
        first = extension
        second = AtomicBoolean(false)
    }

    /**
     * first is the marker name and second the QueryState that resolves it to a file. An
     * IOException is logged, not thrown, so callers never see a failure.
     */
    fun createMarkerFile() {
        val prefName = first as String
        try {
            with((second as QueryState).getFile(prefName)) {
                createNewFile()
            }
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $prefName", e)
        }
    }

    /**
     * Expects a Pair whose first item is a question and whose second is an optional answer. first
     * must hold the presenter and second the question-type value string. The question is always
     * set. The list is rebuilt only when an answer is present.
     */
    override fun accept(value: Any?) {
        val pair = value as Pair<*, *>
        val questionEntity = pair.first as QuestionEntity
        val answerEntity = pair.second as AnswerEntity?
        with(first as QuestionDetailPresenter) {
            useCase.setQuestion(questionEntity, QuestionType.fromValue(this@TaggedHolderLibraryParts.second as String))
            answerEntity?.let { answerEntity ->
                val questionDetailState = answerListState
                // Every existing item is updated and notified before the new item is put in front,
                // so the refreshed rows bind with the new level.
                questionDetailState.items.forEach {
                    it.level = 8
                    it.notifyFieldChanged(18)
                }
                val cylaVanUseCase = AnswerItemFactory.create(UserPref.user, questionEntity, answerEntity, true)
                // The new item is marked only the first time, while the balloon preference is
                // still false. The next line sets the preference, so every later call gets false.
                cylaVanUseCase.isReported = !QuestionDetailPref.isShowedBookmarkBalloon
                QuestionDetailPref.isShowedBookmarkBalloon = true
                // The new item goes to index 0, ahead of all existing items, and the state is
                // rebound with this new list.
                val newList = listOf(cylaVanUseCase) + questionDetailState.items
                questionDetailState.items = newList
                view.bindState(questionDetailState)
                view.showToast(R.string.flash_messages_featured_answer_choiced)
                view.binding.recyclerView.m0(0)
                view.clearDisposables()
                view.showReviewPopupIfNeeded()
            }
        }
    }

    /**
     * Records a failure on the upload task's retry state, then clears the store's busy flag so
     * another upload can start.
     */
    fun stopAndReset() {
        with(second as UploadTask) {
            retryState.recordFailure()
            with(eventStore as SqliteEventStore) {
                busy.set(false)
            }
        }
    }

    /**
     * Looks up the constructor under the lock, and only while the flag is false. A
     * ClassNotFoundException sets the flag, so every later call skips the lookup and returns null.
     * Other lookup errors are wrapped in a RuntimeException. The constructor is not stored, so
     * each call with the flag still false looks it up again.
     */
    fun createExtractor(vararg args: Any?): ContentModule? {
        val lock = second as AtomicBoolean
        var extractorConstructor: Constructor<*>? = null
        synchronized (lock) {
            if (!lock.get()) {
                try {
                    extractorConstructor = (first as AcknowledgeCallback).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    // the extension is not available; remember that and stop trying
                    lock.set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // Null here means either the flag was already set or the lookup just failed with
        // ClassNotFoundException.
        if (extractorConstructor == null) {
            return null
        }
        try {
            // Any failure while building the instance from args is rethrown as
            // IllegalStateException.
            return extractorConstructor!!.newInstance(*args) as ContentModule
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }

    }

    /**
     * On API levels below 29 the result is always null, and first and second are not touched.
     */
    fun createAutofillId(id: Long): AutofillId? {
        return if (Build.VERSION.SDK_INT >= 29) {
            g1_2.h(first as ContentCaptureSession, (second as View).autofillId, id)
        } else null
    }

    /**
     * The requested padding is stored in cardView.q. Each side is then added to the matching side
     * of cardView.p before CardView.a is called. For example, left 4 with p.left 2 passes 6.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.q.set(left, top, right, bottom)
        val customPadding = cardView.p
        CardView.a(cardView, left + customPadding.left, top + customPadding.top, right + customPadding.right, bottom + customPadding.bottom)
    }

    /**
     * Uses the kind-9 layout and posts a new StartWorkTask for the given id and retry count onto
     * the dispatcher.
     */
    fun enqueueWork(workSpecId: ItemSource, retries: Int) {
        val dispatcher = second as MainDispatcher
        val mRef = first as ListenerRegistry
        dispatcher.post(StartWorkTask(mRef, workSpecId, false, retries))
    }

    /**
     * Resets the retry state's pending error and attempt count under the retry state's own lock,
     * then deletes the batch's rows and clears the busy flag.
     */
    fun deleteLogs() {
        val uploadTask = second as UploadTask
        val retryState = uploadTask.retryState
        synchronized(retryState) {
            retryState.pendingError = null
            (retryState.attempts as AttemptCounter).count = 0
        }
        val eventStore = uploadTask.eventStore
        val ids = first as EventBatch
        val store = eventStore as SqliteEventStore
        val sb = StringBuilder("DELETE FROM logs WHERE id IN (")
        val idList = if (ids.isEmpty()) "" else {
            val idsSb = StringBuilder()
            for (event in ids) {
                idsSb.append((event as StoredEvent).id).append(',')
            }
            // Drops the trailing comma. Ids 3 and 7 build "3,7," and this yields "3,7".
            idsSb.substring(0, idsSb.length - 1)
        }
        val sql = com.google.android.gms.internal.measurement.a_2.j(idList, ")", sb)
        store.database.execSQL(sql)
        (uploadTask.eventStore as SqliteEventStore).busy.set(false)
    }

    /**
     * Scans the list for entries of type 1. second ends up holding the wrapper of the last such
     * entry, or null if that entry could not be wrapped. If no entry has type 1, second is left
     * unchanged.
     */
    fun buildWrappedList(list: ArrayList<*>) {
        for (i in list.indices) {
            if ((list[i] as Entry).type != 1) {
                continue
            }
            val entry = list[i] as Entry
            var wrapper: EntryWrapper? = null
            try {
                wrapper = EntryWrapper(entry)
            } catch (e: EntryException) {
                // an entry that cannot be wrapped leaves no wrapper
            }
            second = wrapper
        }
    }

    /**
     * Kinds 21 and 23 get readable forms. Every other kind falls back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> "AnimationResult(endReason=${second}, endState=$first)"
            23 -> "Bounds{lower=${first} upper=${second}}"
            else -> super.toString()
        }
    }

    /**
     * Only kind 17 builds a result. The provider in first is resolved on each call, while the one
     * in second is passed on unresolved. Any other kind returns null.
     */
    fun get(): Any? {
        when (kind) {
            17 -> {
                val locator = ServiceLocator(10)
                val argsFactory = FragmentArgsFactory()
                val config = (first as InstanceProvider<*>).get()
                val provider = second as InstanceProvider<*>
                return SchedulerModule(locator, argsFactory, SchedulerDefaults.DEFAULT, config as SchedulerConfig, provider)
            }
        }
        return null
    }
}
