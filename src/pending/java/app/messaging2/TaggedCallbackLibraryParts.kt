/*
 * Routes many unrelated callback interfaces through one class, where the integer kind picks the
 * branch and target holds the object that branch acts on. Each branch casts target to the type it
 * expects, so an object must be created with a target that matches its kind. The branches cover
 * Tasks continuations and completion listeners, SQLite event-log jobs for dropped-event metrics,
 * cleanup and pending uploads, reflective instance creation, and a few UI hooks. Two small classes
 * at the end handle activity results for the answer action dialog and for native-language sign-up.
 */
package app.messaging2

import androidx.activity.result.ActivityResultCallback

// Library parts of TaggedCallback (R8 merge): the supertypes, constructor and members that only
// library code reaches (task continuations, event-log stores, reflection, splitting, metrics),
// moved as they stood; the own activity-result cases stay in TaggedCallback. Stays out of the build.

import accessibility.DescriptionHelper
import actions.ActionRunnable
import activityresults.ResultCallback
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionCallback
import app.action.ActionRunner
import app.answer2.DefaultValueSupplier
import app.core.MultiHolder
import app.coroutines.SuspendTaskLambda
import app.likelist.LikeFragment
import app.likelist.UserListFragment
import app.premium2.PremiumNoOpConsumer
import app.questiondetail.dialog.AnswerActionDialog
import app.result.AppRouter
import app.session.AcknowledgeCallback
import app.signup.LanguageIdCollector
import app.signup.LearningLevelSetter
import app.signup.NativeLanguageCallback
import app.signup.PresenterCallback
import app.signup.SignUpNativeLanguageFragment
import app.signup.IxbeVoSelectFragment
import app.user.TextSplitter
import callbacks.Callback
import codes.ResultCodes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.worker.like.LikeWorker
import construction.InstanceAllocator
import construction.InstanceFactory
import emitters.ResultSubscriber
import events.AnswerIdEvent
import functions.PairFunction
import installations.InstallationStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.s_2
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.launch
import app.signup.LanguageUseCase
import listeners.ContentDescriptionUpdater
import listeners.StopListener
import metrics.DropReason
import metrics.UploadMetrics
import androidx.core.content.IntentCompat
import org.greenrobot.eventbus.EventBus
import preview.AnimationContext
import priority.Priorities
import readers.MetricsReader
import reflection.ReflectionUtils
import scheduling.PendingWorkInitializer
import services.BindRequest
import services.EmojiMetadataRepo
import services.EventUploader
import services.IntentDispatcher
import sources.LanguageUpdateSource
import splitting.CharacterMatcher
import splitting.SeparatorIterator
import splitting.SplitStrategy
import storage.SqliteEventLog
import sync.GuardedSection
import tasks.MetricsTask
import transforms.TransformFunction
import ui.listeners.IconDelegate
import viewmodels.CompletionViewModel

/**
 * Methods that switch on kind send every kind not listed to their else branch. A wrong pairing of
 * kind and target therefore fails at the cast with a ClassCastException rather than being skipped.
 */
internal class TaggedCallbackLibraryParts(val target: Any?, val kind: Int) : StopListener,
    ContentDescriptionUpdater, Continuation<Any?, Any?>, PairFunction, ResultCallback, s_2,
    OnCompleteListener<Any?>, GuardedSection, ActionRunnable, SplitStrategy, InstanceFactory, Callback {

    /**
     * The context argument is ignored. The languages list becomes target with kind 10, which is
     * the list that g later casts to ArrayList.
     */
    constructor(context: AnimationContext?, languages: ArrayList<*>) : this(languages, 10)

    /**
     * Kind 6 reloads a UserListFragment, and every other kind assumes target is a LikeFragment.
     */
    override fun onStop() {
        when (kind) {
            6 -> {
                (target as UserListFragment).loadUsers()
                return
            }
            else -> {
                (target as LikeFragment).loadUsers()
                return
            }
        }
    }

    override fun split(splitter: TextSplitter, cs: CharSequence): Iterator<*> {
        // The target must be a CharacterMatcher. Each call builds a new SeparatorIterator, so
        // callers never share iteration state.
        val matcher = target as CharacterMatcher
        return SeparatorIterator(splitter, cs, matcher, 0)
    }


    /**
     * Only value2 reaches the transform, and value1 is ignored in both branches.
     */
    override fun apply2(value1: Any?, value2: Any?): Any? {
        when (kind) {
            28 -> {
                return (target as TransformFunction).apply(value2)
            }
            else -> {
                return (target as TransformFunction).apply(value2)
            }
        }
    }

    /**
     * This reapplies the icon button's current content description through DescriptionHelper.
     */
    override fun updateContentDescription() {
        val buttonView = (target as IconDelegate).iconButton
        DescriptionHelper.applyDescription(buttonView, buttonView.getContentDescription())
    }

    override fun createInstance(): Any? {
        when (kind) {
            26 -> {
                // Kind 26 expects a no-argument Constructor. Each failure is wrapped in a
                // RuntimeException whose message names the constructor.
                val rawType = (target as Constructor<*>)
                try {
                    return rawType.newInstance()
                } catch (exception: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(rawType) + "' with no args", exception)
                } catch (exception: InvocationTargetException) {
                    // The cause is attached in place of the reflective wrapper, so the stack trace
                    // shows the exception thrown inside the constructor itself.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(rawType) + "' with no args", exception.getCause())
                } catch (exception: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.15.0). " + "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using " + "ReflectionAccessFilter, report this to the Gson maintainers.",
                        exception
                    )
                }
            }
            else -> {
                // Every other kind treats target as a Class. Any exception from the allocator is
                // wrapped together with hints on how to make the type constructible.
                val type = target as Class<*>
                try {
                    return InstanceAllocator.INSTANCE.newInstance(type)
                } catch (finalError: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        finalError
                    )
                }
            }
        }
    }

    /**
     * Each kind turns a finished Task into either a value or a follow-up Task. Only the else
     * branch reads the task's result; kinds 5, 12 and 13 run whether or not the task succeeded.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            5 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            12 -> {
                // The callable's result must itself be a Task, which lets the caller chain a new
                // asynchronous step.
                return (target as Callable<*>).call() as Task<*>
            }
            13 -> {
                val target = target as Runnable
                target.run()
                // This gives the continuation an already-completed Task so the chain can go on
                // after the runnable's synchronous work.
                return Tasks.forResult<Any?>(null)
            }
            14 -> {
                val target = target as MultiHolder
                val successful = task.isSuccessful()
                var task2: Task<*> = task
                // A successful task passes through unchanged.
                if (!successful) {
                    val exception: Exception? = task.getException()
                    // A retry happens only when the failure message contains "FID_ALREADY_USED:".
                    // A null exception or an empty message returns the failed task as it is.
                    if (exception == null || TextUtils.isEmpty(exception.getMessage()) || !exception.getMessage()!!.contains("FID_ALREADY_USED:")) {
                        task2 = task
                    } else {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!")
                        (target.firebaseInstallations as InstallationStore).cache.getCacheFile().delete()
                        task2 = target.requestToken()
                    }
                }
                return task2
            }
            else -> {
                // The IOException overload of getResult rethrows a task failure of that type
                // directly instead of wrapping it.
                val v = task.getResult(IOException::class.java) as Bundle?
                if (v == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // The keys are checked in a fixed order: registration_id, then unregistered, then
                // error. For example, a bundle holding both registration_id "a" and error "b"
                // returns "a".
                val string = v.getString("registration_id")
                if (string != null) {
                    return string
                }
                val string2 = v.getString("unregistered")
                if (string2 != null) {
                    return string2
                }
                val string3 = v.getString("error")
                // The error value "RST" is mapped to INSTANCE_ID_RESET, while any other non-null
                // error becomes the message of the thrown IOException.
                if ("RST" == string3) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (string3 != null) {
                    throw IOException(string3)
                }
                // A bundle with none of the three keys is logged with a stack trace and reported
                // as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: " + v, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

    /**
     * No branch looks at the task's outcome, so each action runs on success, failure or
     * cancellation alike.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            16 -> {
                IntentDispatcher.dispatchIntent(target as Intent?)
                return
            }
            17 -> {
                (target as BindRequest).completionSource.trySetResult(null)
                return
            }
            18 -> {
                (target as ScheduledFuture<*>).cancel(false)
                return
            }
            else -> {
                val viewModel = target as CompletionViewModel
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = SuspendTaskLambda(viewModel, null, 21))
                return
            }
        }
    }

    override fun run() {
        // The worker's application context is used for the toast.
        val context = (target as LikeWorker).applicationContext
        AppRouter.showToastResId(R.string.error_common_message, context)
    }

    override fun g(subscriber: ResultSubscriber) {
        val v1 = target as ArrayList<*>
        // LanguageIdCollector receives the subscriber and the language list as its inputs. Success
        // and error are both routed back to the subscriber through callback wrappers.
        val flowBuilder = AppRouter.createFlowWrapper(Single.create(AcknowledgeCallback(5)), LanguageIdCollector(subscriber, v1, 1))
        flowBuilder.onSuccess = ActionCallback(subscriber, 12)
        flowBuilder.onError = ActionRunner(subscriber, 7)
        // build is called last so that both handlers are in place before the flow is built.
        flowBuilder.build()
    }

    /**
     * Every branch that writes or reads the database does so inside one transaction.
     * setTransactionSuccessful is reached only when no exception occurred, and endTransaction in
     * finally then commits or rolls back.
     */
    override fun execute(): Any? {
        when (kind) {
            19 -> {
                val store = target as SqliteEventLog
                // A fresh metrics builder is cleared of window, entries, global state and
                // namespace, and then MetricsReader fills it from the rows together with the map.
                val metrics = EmojiMetadataRepo(26, false)
                metrics.window = null
                metrics.entries = ArrayList<Any?>()
                metrics.globalState = null
                metrics.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val uploadMetrics: UploadMetrics
                try {
                    uploadMetrics = SqliteEventLog.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            emptyArray<String>()
                        ),
                        MetricsReader(store, map, metrics, 13)
                    ) as UploadMetrics
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return uploadMetrics
            }
            20 -> {
                val store = target as SqliteEventLog
                // The cutoff is now minus the clean-up age. For example, with a now of 10000000
                // and an age of 3600000, the cutoff is 6400000, and events stamped before it are
                // removed.
                val cutoff = store.clock.getTime() - store.config.cleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Events are counted per transport before the delete, inside the same
                    // transaction, so the recorded MESSAGE_TOO_OLD drops match the rows actually
                    // deleted.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same cutoff argument is reused, and the deleted-row count becomes the
                    // result.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            21 -> {
                val store = (target as MetricsTask).eventStore as SqliteEventLog
                val database = store.getDatabase()
                database.beginTransaction()
                // Clearing the dropped counts and stamping the upload time commit together, so
                // neither change is kept without the other.
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // This branch collects every transport context that still has at least one stored
                // event, then uploads each one.
                val initializer = target as PendingWorkInitializer
                val database = (initializer.eventLog as SqliteEventLog).getDatabase()
                database.beginTransaction()
                val contexts: ArrayList<Any?>
                try {
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        emptyArray<String>()
                    )
                    try {
                        contexts = ArrayList()
                        while (cursor.moveToNext()) {
                            val builder = transport.TransportTarget.builder()
                            builder.setName(cursor.getString(1))
                            builder.priority = Priorities.fromValue(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text. Flag 0 is Base64.DEFAULT, and a
                            // null column stays null.
                            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                            contexts.add(builder.build())
                        }
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Uploads start only after the cursor is closed and the transaction has ended, so
                // the database is not held open during uploads.
                for (context in contexts) {
                    (initializer.uploader as EventUploader).upload(context as transport.TransportTarget, 1, false)
                }
                return null
            }
        }
    }
}

// Moved from TaggedCallback: kind 8, the answer action dialog's activity result, which no own file
// passes (no file registers TaggedCallback(dialog, 8)). Moved as it stood.
internal class TaggedCallbackAnswerActionParts(val target: Any?, val kind: Int) : ActivityResultCallback<ActivityResult> {
    /**
     * Only kind 8 is handled, and any other kind does nothing. The dialog is dismissed whether or
     * not an answer was returned.
     */
    override fun onActivityResult(p0: ActivityResult) {
        when (kind) {
            8 -> {
                val dialog = target as AnswerActionDialog
                val result = p0 as ActivityResult
                // A different result code skips the event and goes straight to dismissing the
                // dialog.
                if (result.resultCode == ResultCodes.ANSWER_RESULT) {
                    val data = result.data
                    if (data != null) {
                        val answerId = data.extras?.get("answer_id")
                        // A missing or non-Long answer_id throws before dismiss runs, so in that
                        // case the dialog stays open.
                        if (answerId !is Long) {
                            throw IllegalArgumentException("Extras don't have a value specified by key answer_id")
                        }
                        // The chosen answer id is broadcast on the default EventBus so that any
                        // registered subscriber can react to it.
                        EventBus.getDefault().post(AnswerIdEvent(answerId))
                    }
                }
                dialog.dismiss()
                return
            }
        }
    }
}

// Moved from TaggedCallback: kind 9, native-language sign-up's activity result, passed only by
// app/signup/SignUpNativeLanguageFragment, which stays out. Moved as it stood.
internal class TaggedCallbackNativeLanguageParts(val target: Any?, val kind: Int) : ActivityResultCallback<ActivityResult> {
    /**
     * Only kind 9 is handled. The result code -1 equals Activity.RESULT_OK, so a cancelled picker
     * changes nothing.
     */
    override fun onActivityResult(p0: ActivityResult) {
        when (kind) {
            9 -> {
                val fragment = target as SignUpNativeLanguageFragment
                val result = p0 as ActivityResult
                val data = result.data
                if (data != null && result.resultCode == -1) {
                    val presenter = fragment.presenter
                    // The LANGUAGE parcelable is required; if it is absent the double-bang throws.
                    val entity = IntentCompat.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!! as LanguageEntity
                    val extras = data.extras
                    // oldLanguageId is stored as an int and widened to Long. The extras bundle
                    // must be present, because a null bundle yields null and the next line throws.
                    val oldLanguageId: Long? = if (extras != null) extras.getInt("oldLanguageId").toLong() else null
                    val languageId = oldLanguageId!!
                    val subscription = presenter.compositeSubscription
                    val useCase = presenter.useCase as LanguageUseCase
                    // A picked language with id 0 takes the old language id. Otherwise, if it has
                    // no learning level, a separate flow assigns one for the old language id.
                    if (entity.languageId == 0L) {
                        entity.languageId = languageId
                    } else if (entity.learningLevelId == 0L) {
                        val levelBuilder = AppRouter.createFlowWrapper(
                            Single.create(AcknowledgeCallback(4)),
                            LearningLevelSetter(languageId, entity, 0)
                        )
                        levelBuilder.onError = DefaultValueSupplier(11)
                        levelBuilder.onSuccess = PremiumNoOpConsumer(13)
                        levelBuilder.build()
                    }
                    // The language update always runs, and its built flow is added to the
                    // presenter's composite subscription so the presenter tracks it.
                    val builder = AppRouter.createFlowWrapper(
                        Single.create(LanguageUpdateSource(useCase, entity, languageId, 3)),
                        NativeLanguageCallback(presenter, entity, 1)
                    )
                    builder.onSuccess = PresenterCallback(presenter, 1)
                    builder.onError = DefaultValueSupplier(9)
                    subscription.add(builder.build())
                }
                return
            }
        }
    }
}
