/*
 * TaskDispatcher is one class that stands in for many callback interfaces, and the constructor
 * values owner, arg and kind decide what each callback does. Every override casts owner and arg to
 * the types it expects, so the caller must pair each kind with matching objects or a
 * ClassCastException follows. The callbacks fill user preferences from profile data, lay out views
 * from window insets, load a batch of stored events with their metadata from SQLite, delete events
 * and count dropped ones, remove finished tasks from a pending map, chain request futures, and set
 * surfaces or track parameters on a worker.
 */
package app.dispatch2

import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.view.Surface
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import java.util.HashMap
import java.util.HashSet
import streams.ReliabilityOrderEvent
import app.audio.AppPrefs
import trackselection.DescriptionDialog
import trackselection.TrackParameters
import util.FutureUtil
import util.ValueConsumer
import app.rx3.ErrorResult
import app.rx3.ConnectionWorker
import app.rx3.Listener
import app.rx3.Route
import app.rx3.RequestContext
import session.SessionRequest
import session.SurfaceWrapper
import session.PlayerProxy
import session.ResultHandler
import session.CommandResult
import concurrent.TaskFunction
import concurrent.PendingFuture
import concurrent.ListenerRunnable
import transport.sqlite.EventQueue
import transport.sqlite.EventListener
import eventstore.PersistedEvent
import eventstore.MetadataEntry
import events.EventPayload
import logging.LogPriority
import metrics.DroppedEventKey
import scheduling.ScheduledJob
import collection.StringMap
import mapping.DataConverter
import util.ViewUtils
import sync.ResultCallback
import components.TracedCallable
import components.Component
import viewinsets.OnApplyInsetsListener
import viewinsets.WindowInsetsResult
import executors.ContextExecutor
import callbacks.ResultFunction
import media.MediaRequest
import core.AppHolder

/**
 * owner and arg have no fixed type and are cast inside each method; kind is read only by f,
 * perform, accept and execute, and the other overrides ignore it.
 */
class TaskDispatcher(@JvmField val owner: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : Continuation<Any?, Any?>, TracedCallable,
    OnApplyInsetsListener, ResultCallback, EventListener, io.reactivex.rxjava3.core.s_2, TaskFunction, ValueConsumer, Listener {

    /**
     * Takes the same three values with arg last as a String and passes them on to the primary
     * constructor.
     */
    constructor(owner: Any?, kind: Int, arg: String?) : this(owner, arg, kind)

    /**
     * Each branch emits exactly one value and then completes: kind 6 emits the edited cached
     * profile, and every other kind writes a ProfileEntity into UserPref and emits true.
     */
    override fun f(subscriber: ReliabilityOrderEvent) {
        when (kind) {
            // For kind 6, arg holds the new user name and owner holds the self-introduction text.
            6 -> { val name = arg as String; val text = owner as String
                var currentProfile = ProfileCachePref.getProfile()
                currentProfile.user.name = name
                currentProfile.selfIntroduction = text
                // only entries the user added locally lose their id
                currentProfile.user.interestedCountries.forEach { if (it.isAddedByUser) it.id = null }
                currentProfile.user.nativeLanguages.forEach { if (it.isAddedByUser) it.id = null }
                currentProfile.user.studyLanguages.forEach { if (it.isAddedByUser) it.id = null }
                subscriber.onNext(currentProfile); subscriber.onCompleted() }
            else -> { val e = owner as ProfileEntity; val notifyId = arg as String
                val thisuserid = AppPrefs.getUserId()
                val thispkgDate = AppPrefs.DEFAULT_USER_ID
                // A stored id above DEFAULT_USER_ID means a user is already known, so
                // onUserChanged runs only when the entity's id differs from it; otherwise the id
                // is just stored. The !! throws if no id is stored.
                if (thisuserid!! > thispkgDate) {
                    if (e.user.id != AppPrefs.getUserId()!!) {
                        AppPrefs.setUserId(e.user.id)
                        AppHolder.instance()
                        AppController.onUserChanged() }
                } else { AppPrefs.setUserId(e.user.id) }
                // userPref and userPrefEntity are the same object; its fields are overwritten in
                // place and written back by putUser at the end.
                val userPref = UserPref.getUser(); var userPrefEntity = userPref
                userPrefEntity.id = e.user.id; userPrefEntity.wellknownCountry = CountryPrefEntity(countryId = e.countryId)
                var sessionPref = SessionPrefEntity(e.user.name, e.bigImageUrl, notifyId); userPrefEntity.session = sessionPref
                // The !! checks throw before putUser runs, but by then the user id in AppPrefs has
                // already been changed.
                var nativeLangs = e.user.nativelanguages(); userPrefEntity.nativeLanguages = DataConverter.toNativeLanguages(nativeLangs!!)
                var studlang = e.user.studylanguages(); userPrefEntity.studyLanguages = DataConverter.toStudyLanguages(studlang!!)
                var usercountry = e.user.countryList; userPrefEntity.userInterestedCountries = DataConverter.toCountries(usercountry)
                userPrefEntity.name = e.user.name; userPrefEntity.email = e.email; userPrefEntity.isPremium = e.isPremium; userPrefEntity.isPremiumPro = e.isPremiumPro
                userPrefEntity.premiumPlatform = e.premiumPlatform; userPrefEntity.timezone = e.timezone; userPrefEntity.imageUrl = e.bigImageUrl
                userPrefEntity.numberOfQuestions = e.numberOfQuestions; userPrefEntity.numberOfAnswers = e.numberOfAnswers; userPrefEntity.numberOfLikes = e.numberOfLikes
                userPrefEntity.numberOfBookmarks = e.numberOfBookmarks; userPrefEntity.numberOfFeaturedAnswers = e.numberOfFeaturedAnswers; userPrefEntity.numberOfQuickResponses = e.numberOfQuickResponses
                userPrefEntity.numberOfHomework = e.numberOfHomework; userPrefEntity.quickPoint = e.quickPoint; userPrefEntity.nextQuickPointLevelThresholdPoint = e.nextQuickPointLevelThresholdPoint
                // The entity's quickPointLevel is split into two flat fields, the level and its
                // threshold.
                userPrefEntity.quickPointLevel = e.quickPointLevel.level; userPrefEntity.quickPointThresholdPoint = e.quickPointLevel.thresholdPoint
                userPrefEntity.followingCount = e.followingCount; userPrefEntity.followersCount = e.followersCount; userPrefEntity.rankMeter = e.rankMeter
                userPrefEntity.requiredPremiumTrial = e.requiredPremiumTrial
                UserPref.putUser(userPrefEntity); subscriber.onNext(true); subscriber.onCompleted() }
        }
    }

    /**
     * owner is the cutout view and arg is the input view; the view that receives the insets is
     * padded, and the other two get heights from the insets. The method returns CONSUMED instead
     * of v.
     */
    override fun onApplyInsets(view: View, v: WindowInsetsResult): WindowInsetsResult {
        val cutoutLayout = owner as View; val shoeinputview = arg as View

        val insets = v.impl
        // 647 and 8 are inset type masks; the bottom padding covers whichever bottom inset is larger
        val statusInsets = insets.getInsets(647)
        val navBarInsets = insets.getInsets(1 shl 3)
        view.setPadding(statusInsets.left, statusInsets.top, statusInsets.right, maxOf(statusInsets.bottom, navBarInsets.bottom))

        // The height set here is the captured statusInsets.bottom, and the 1 shl 6 insets only
        // decide whether it is applied. For example, a positive bottom from that mask with
        // statusInsets.bottom of 0 still gives a height of 0.
        fun rparam() {
            val insets = v.impl
            var params = shoeinputview.getLayoutParams()
            params.height = if (insets.getInsets(1 shl 6).bottom > 0) statusInsets.bottom else 0
            shoeinputview.setLayoutParams(params)
        }

        // The cutout view is sized to the top inset, so a top inset of 24 gives it a height of 24.
        val bottomSheetLayoutParams = cutoutLayout.getLayoutParams()
        bottomSheetLayoutParams.height = statusInsets.top
        cutoutLayout.setLayoutParams(bottomSheetLayoutParams)

        rparam()

        return WindowInsetsResult.CONSUMED
    }


    /**
     * input must be an open SQLiteDatabase. The method loads up to loadBatchSize events of the
     * payload's priority, tops the batch up from the other priorities, and then attaches each
     * event's metadata rows.
     */
    override fun applyToDatabase(input: Any?): Any? {
        val store = owner as EventQueue; val sortscope = arg as EventPayload; val database = input as SQLiteDatabase
        val emits = store.config.loadBatchSize
        val devents = store.loadEvents(database, sortscope, emits)

        // fill the rest of the batch with events of the other priorities
        for (priority in LogPriority.values()) {
            // left is computed again on every pass. With a batch size of 100 and 70 first events,
            // the next priority is asked for 30, and if it returns 30 the loop stops before trying
            // any further priority.
            if (priority != sortscope.priority) { var left = emits - devents.size
                if (left <= 0) break
                devents.addAll(store.loadEvents(database, sortscope.withPriority(priority), left)) } }

        // The loop below builds a clause such as event_id IN (4,7,9), putting a comma between ids
        // but not after the last one.
        var metampahash = HashMap<Long, MutableSet<MetadataEntry>>(); var ratlst = StringBuilder(); ratlst.append("event_id IN (")

        for (i in 0..devents.size - 1) { ratlst.append(devents[i].id)
            if (i < devents.size - 1) ratlst.append(',') }
        ratlst.append(')')

        var metacurse = database.query("event_metadata", arrayOf("event_id", "name", "value"), ratlst.toString(), null, null, null, null)
        // Metadata rows are grouped into a set for each event id, and the cursor is closed in
        // finally even if reading a row throws.
        try { while (metacurse.moveToNext()) { var eventid = metacurse.getLong(0); var entries = metampahash[eventid]
            if (entries == null) { entries = HashSet(); metampahash[eventid] = entries }
                var name = metacurse.getString(1); var v = metacurse.getString(2)
                entries.add(MetadataEntry(name, v)) } } finally { metacurse.close() }

        // Events with no metadata rows stay as loaded; the others are replaced in place through
        // the iterator with a rebuilt event that keeps the same id and context.
        devents.listIterator().let {
            while (it.hasNext()) { val body = it.next()
                        val metaid = body.id
                        if (metampahash.containsKey(metaid)) { val coll = body.event.toBuilder()
                            var list = metampahash[metaid]!!
                            for (entry in list) { var name = entry.name; var value = entry.value; coll.addMetadata(name, value) }
                            var newCol = body.context
                            var gg = coll.build()
                            it.set(PersistedEvent(metaid, newCol, gg))
                        }
                    }
                }
            return devents
    }

    /**
     * Removes the topic from the registry's pending map while holding the registry's lock and
     * returns the finished task itself as the continuation result.
     */
    override fun then(task: Task<Any?>): Any? {
        val listener = owner as PendingTaskRegistry; val topic = arg as String; synchronized(listener) { (listener.pendingTasks as StringMap).remove(topic); return task }
    }

    /**
     * A released context gets an immediate ErrorResult(-100) and the delegate is never called.
     * Otherwise the delegate's future is chained through ResultFunction, tagged 12 for kind 10
     * with a MediaRequest and 13 for a SessionRequest.
     */
    override fun perform(context: RequestContext, route: Route, i: Int): Any? {
        return when (kind) {
            10 ->  { val delegate = owner as Listener; val request = arg as MediaRequest; if (context.isReleased()) ViewUtils.immediateFuture(ErrorResult(-100)) else FutureUtil.transformAsync(delegate.perform(context, route, i) as PendingFuture, ResultFunction(context, route, request, 12)) }
            else -> { val delegate = owner as Listener; val request = arg as SessionRequest; if (context.isReleased()) ViewUtils.immediateFuture(ErrorResult(-100)) else FutureUtil.transformAsync(delegate.perform(context, route, i) as PendingFuture, ResultFunction(context, route, request, 13)) }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // The !! throws if the context reference was cleared, before the surface is touched. A
            // null surface clears both the worker and the proxy's wrapper; otherwise one wrapper
            // is shared by both.
            9 -> { val proxy = owner as PlayerProxy; val surface = arg as Surface?; val worker = value as ConnectionWorker
                    proxy.contextRef.get()!!
                    if (surface == null) { worker.setSurface(null); proxy.surfaceWrapper = null }
                    else { var op = SurfaceWrapper(surface); proxy.surfaceWrapper = op; worker.setSurface(op) }
                 }
            // If the parameters have no overrides they reach the worker unchanged.
            8 -> { val proxy = owner as PlayerProxy; val def = arg as TrackParameters; val worker = value as ConnectionWorker
                    var chg = def; var distnonly = chg.overrides
                        if (distnonly.isEmpty().not()) {
                            val builder = chg.buildUpon().clearOverrides()
                            // point each override at the group with the same id, if its size still matches
                            for (entry in distnonly.values()) {
                                val key = entry.group
                                val dup = proxy.state.trackGroupsById[key.id]
                                // Example: an override for group id a with 3 tracks is rebuilt on
                                // the current group a if that group also has 3 tracks; if the
                                // current group has 4, the old override is kept.
                                if (dup != null && entry.group.trackCount == dup.trackCount) builder.addOverride(DescriptionDialog(dup, entry.trackIndices))
                                else builder.addOverride(entry)
                            }
                            chg = builder.build()
                        }
                        worker.setTrackParameters(chg) }
            else -> {
            // Nothing happens if the context reference is empty or released. Otherwise a
            // ResultHandler for the route is queued as a listener on an already completed future
            // and runs through ContextExecutor.
            val proxy = owner as PlayerProxy; val route = arg as Route; val worker = value as ConnectionWorker
                (proxy.contextRef.get() as RequestContext?)?.let { reqc -> when (reqc.isReleased()) { true -> {} else -> {
                    val future = ViewUtils.immediateFuture(true)

                    var op = ResultHandler(reqc, route, false)
                    var whenCan = ContextExecutor(reqc, 3)
                    future.addListener(ListenerRunnable(future, op, 0), whenCan)
                }}
            }
        } }
    }

    /**
     * Returns null in both branches. Kind 3 deletes the given event ids with one statement and
     * skips the database when the id list is empty.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                val form = owner as ScheduledJob
                val event_ids = arg as Iterable<Long>
                val db = form.eventStore as EventQueue
                if (event_ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventQueue.toInClause(event_ids)
                    db.getDatabase().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                // For other kinds arg maps String keys to Int counts, and each pair is recorded as
                // dropped events with the INVALID_PAYLOD reason.
                val job = owner as ScheduledJob; val arg = arg as HashMap<*, *>
                for (entry in arg) {
                    val count = entry.value as Int; val key: String = entry.key as String
                    (job.metricsCounter as EventQueue).recordDropped(count.toLong(), DroppedEventKey.INVALID_PAYLOD, key)
                }; return null
            }
        }
    }

    /**
     * Wraps the factory call in a trace section named by arg; finally ends the section even when
     * the factory throws, so begin and end stay paired on the thread.
     */
    override fun create(container: androidx.appcompat.widget.c0_2?): Any? {
        val static_string = arg as String; val framestart = owner as Component
        try { Trace.beginSection(static_string); return framestart.factory.create(container) }  finally { Trace.endSection() }
    }

    /**
     * Passes the result to the context first and then returns an already completed future that
     * holds the same result.
     */
    override fun apply(query: Any?): PendingFuture {
        val requestContext = owner as RequestContext; val route = arg as Route; val response = query as CommandResult
        requestContext.onResult(route, response)
        return ViewUtils.immediateFuture(response)
    }

}
