/*
 * Turns one class into several unrelated callbacks by casting the two untyped constructor values,
 * first and second, to whatever each method needs, and in some methods also choosing a branch by
 * kind. The methods share no state beyond those three constructor values, so an instance only
 * works for the method whose casts match how it was built; any other call fails with a
 * ClassCastException. Work leaves through the objects it is given: a trace section around a
 * factory, a task queued on an executor, SQL on an event database, a completed request, a removed
 * pending entry, a started Rx stream or a sign-up navigation.
 */
package app.signin

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.b0_2
import androidx.fragment.app.m0_2
import app.action.ActionBlock
import app.action.ActionRunner
import app.analytics2.SignUpButtonShowLog
import billing.BillingManager
import app.callbacks2.ProfileViewModel
import app.rx.SchedulerSuppliers
import app.session.AcknowledgeCallback
import app.signup.DispatchFunction1
import app.signup.LanguageIdCollector
import app.signup.LanguageListSubscribe
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.enums.SignUpType
import billing.OverrideResult
import billing.PurchasesListener
import callback.ResultHandler
import collection.KeyedMap
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.remoteconfig.SignupKonfig
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import components.ComponentDefinition
import components.InstanceFactory
import app.binding.SignUpBinding
import emitter.ValueEmitter
import executors.ViewUtils
import foreground.ForegroundSource
import futures.CompleterResolver
import futures.FutureCompleter
import guard.GuardedWork
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import countryselector.CompositeDelegate
import logging.Logger3
import mapping.LanguageRepository
import messaging.IntentRequest
import messaging.PendingRequests
import metrics.DropReason
import app.camera.FunctionObserver
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import signup.SignUpClickListener
import signup.SignUpFragment
import store.EventDatabase
import upload.EventUploader
import work.DirectRunExecutor
import work.FlagListener

// The parts of app.signin.CallbackDispatcher (an R8 merge of the app's callbacks with library
// internals) that only library code reaches: tracing, WorkManager's foreground start, the data
// transport's event store, Firebase Messaging's pending requests, and the roles that no own file
// constructs. Moved here as they stand; this file stays out of the build.
class CallbackDispatcherLibraryParts(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : CompleterResolver, Continuation<Any?, Any?>, InstanceFactory, GuardedWork, OnCompleteListener<Any?> {
    /**
     * Casts first to the section tag and second to the component definition, then lets the
     * definition's factory produce the result inside a platform trace section.
     */
    override fun runTraced(input: b0_2): Any? {
        val tag = first as String
        val trawler = second as ComponentDefinition
        return try {
            android.os.Trace.beginSection(tag)
            trawler.factory.runTraced(input)
        } finally {
            // endSection sits in finally so the section is closed even when the factory throws,
            // which keeps begin and end calls paired on this thread.
            android.os.Trace.endSection()
        }
    }

    /**
     * Kind 1 takes a ForegroundSource and returns the label "setForegroundAsync"; every other kind
     * takes a Function0 and returns Unit, so callers see a different result depending on the kind.
     */
    override fun startForegroundAsync(completer: FutureCompleter): Any = when (kind) {
         1 -> {
            val executor = first as Executor
            val workerFuture = second as ForegroundSource
            // The same AtomicBoolean goes to both the future's listener and the task run on the
            // executor, so the two share one flag; with a null future no listener is registered
            // and only the task sees it.
            val completed = AtomicBoolean(false)
            val mainListener = FlagListener(completed, 0)
            val mListener = DirectRunExecutor.INSTANCE
            val listenTo = completer.future
            if (listenTo != null) {
                listenTo.addListener(mainListener, mListener)
            }
            // The work is queued on the given executor and the method returns at once without
            // waiting for it.
            executor.execute(
                androidx.fragment.app.e_2(
                    completed,
                    completer,
                    workerFuture,
                    28
                )
            )
            "setForegroundAsync"
        }
        else ->  {
            val executor = first as Executor
            val workerFuture = second as Function0<*>
            val completed = AtomicBoolean(false)
            // Same sequence as kind 1, but with 1 for the listener and 29 for the queued task in
            // place of 0 and 28.
            val mainListener = FlagListener(completed, 1)
            val mListener = DirectRunExecutor.INSTANCE
            val listenTo = completer.future
            if (listenTo != null) {
                listenTo.addListener(mainListener, mListener)
            }
            executor.execute(
                androidx.fragment.app.e_2(
                    completed,
                    completer,
                    workerFuture,
                    29
                )
            )
            // This branch returns Unit rather than a label.
            Unit
        }
    }
    /**
     * Kind 10 deletes events by id; every other kind records dropped-event counts. Both branches
     * return null.
     */
    override fun execute(): Unit? =when (kind) {
        10 -> {
            val db = first as EventUploader
            val ids = second as ArrayList<*>
            val dao = db.eventStore as EventDatabase
            // An empty id list runs no SQL at all.
            if (ids.iterator().hasNext()) {
                // The ids are spliced into the SQL text by toInClause rather than bound as
                // parameters, so a new statement is compiled on each call.
                val statement = "DELETE FROM events WHERE _id in " + EventDatabase.toInClause(ids)
                dao.getDatabase().compileStatement(statement).execute()
            }
            null
        }
        else -> {
            val db = first as EventUploader
            val versions = second as HashMap<String, Int>
            // One recordDropped call per map entry, with the Int count widened to Long: an entry
            // "a" → 4 records 4 dropped under key "a" with reason INVALID_PAYLOD; an empty map
            // records nothing.
            versions.forEach { (db.metricsStore as EventDatabase).recordDropped(it.value.toLong(), DropReason.INVALID_PAYLOD, it.key) }
            null
        }
    }
    // CallbackDispatcher.onComplete, kind 5
    override fun onComplete(task: Task<Any?>) {
        // Only kind 5 acts; it completes the request with the stored intent whatever the task's
        // outcome, since the task is never read.
        when (kind) {
            5 -> (first as IntentRequest).complete(second as Intent)
        }
    }

    /**
     * Removes the pending entry for the key held in second and hands back the task it was given,
     * so the continuation passes the original task through unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        val manager = first as PendingRequests
        val plug = second as String
        // The removal happens while holding the manager's monitor, so it is serialized with any
        // other code that synchronizes on the same manager.
        synchronized(manager) {
            (manager.requests as KeyedMap).remove(plug)
        }
        return task
    }

    // CallbackDispatcher roles that no own file constructs (the billing purchases listener, the
    // language list emitters, the Facebook profile callback), moved as they stand.
    override fun onPurchasesQueried(
        billingResult: OverrideResult,
        retrievedPurchases: List<Any?>,
    ) {
        (first as BillingManager).purchaseStatus.publish(
            ProfileViewModel(
                Throwable("${(second as OverrideResult).responseCode} : ${(second as OverrideResult).debugMessage}"),
                retrievedPurchases
            )
        )
    }

    override fun g(emitter: ValueEmitter) {
        when (kind) {
            3 -> {
                val delegate = first as CompositeDelegate
                val languagesEntity = second as LanguageEntity
                val target = delegate.target
                // Kind 3 builds the list in LanguageListSubscribe on the computation scheduler,
                // switches to the main thread and maps there with LanguageRepository, because map
                // comes after observeOn; success goes to ActionBlock(emitter, 5).
                val flow = AbstractAppHelper.subscribeWith(
                    io.reactivex.rxjava3.core.Single
                        .create(LanguageListSubscribe(languagesEntity, 0))
                        .subscribeOn(SchedulerSuppliers.COMPUTATION)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(LanguageRepository(delegate, 18)),
                    ActionBlock(emitter, 5)
                )
                // The error and completion handlers are assigned before start() is called.
                flow.onError = ActionBlock(emitter, 6)
                flow.onComplete = ActionRunner(emitter, 4)
                flow.start()
            }
            else ->  {
                val delegate = first as CompositeDelegate
                val languageListFromJson = second as ArrayList<*>
                val target = delegate.target
                // In every kind other than 3 no scheduler is applied in this chain, and the
                // language list from second goes to the success handler, LanguageIdCollector.
                val flow = AbstractAppHelper.subscribeWith(
                    io.reactivex.rxjava3.core.Single.create(AcknowledgeCallback(4)),
                    LanguageIdCollector(emitter, languageListFromJson, 0)
                )
                flow.onError = ActionBlock(emitter, 4)
                flow.onComplete = ActionRunner(emitter, 3)
                flow.start()
            }
        }
    }

    /**
     * Builds a sign-up user from the Graph response's email and the access token's value, then
     * hands it to the fragment with the FACEBOOK type.
     */
    override fun onCompleted(json: JSONObject?, response: GraphResponse?) {
        val accessToken = first as AccessToken
        val fragment = second as SocialSignInFragment
        // Catching Throwable also covers failures inside navigateToSignUp, so they too are
        // reported through onSignInError.
        try {
            val userEntity = SignUpUserEntity()
            // A null json leaves the email null; a json that has no "email" key makes getString
            // throw a JSONException, which routes to onSignInError instead of navigating.
            userEntity.email = json?.getString("email")
            userEntity.oauthFrom = "facebook"
            userEntity.facebookToken = accessToken.token
            fragment.navigateToSignUp(userEntity, SignUpType.FACEBOOK)
        } catch (e: Throwable) {
            fragment.onSignInError(e)
        }
    }
}
