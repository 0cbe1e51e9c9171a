/*
 * Wraps many unrelated suspend bodies behind one callable object. Each instance captures up to two
 * arguments and an integer selector, and invoke casts the captured values to the types its
 * selected branch expects before running that branch. The branches cover file display after an
 * intent, account and support API calls, loading the payout-setting screen, session lifecycle and
 * remote-settings handling, composition and popup frame loops, cursor blinking, and
 * constraint-tracker flows. Instances share no state; anything a branch changes lives in the
 * objects passed in. If the selector and the argument types do not match, the first cast throws a
 * ClassCastException, so each instance must be built with the types its branch reads.
 */
package app.coroutine

import actions.UnregisterAction
import account.AccountRepository
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import capture.CapturePresenter
import capture.FileView
import com.google.android.gms.common.internal.Preconditions
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.DiamondPayoutResponseEntity
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.data.entity.MyResidenceResponseEntity
import com.bratetra.alrovio.data.entity.NewRestSupportIssueRequestEntity
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailInteractor
import constraints.MetState
import constraints.NetworkConstraint
import constraints.NotMetState
import controllers.ConstraintController
import controllers.ControllerListener
import detection.GestureDetection
import events.LifecycleCallback
import gesture.GestureState
import handlers.FrameHandler
import indication.CursorState
import indication.EventSource
import indication.EventTarget
import indication.Indicator
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layout.LayoutFlow
import layout.LayoutObserver
import listing.IdleState
import listing.ListingViewModel
import listing.LoadedState
import logging.AppLogger
import motion.MotionSpec
import app.audio.ApiCaller
import network.CallExecutor
import org.json.JSONException
import org.json.JSONObject
import paypal.PaypalRepository
import payoutsetting.PayoutFetch
import payoutsetting.PayoutSettingViewModel
import picker.PickerPresenter
import pointer.PointerScope
import popup.FrameTick
import popup.PopupLayout
import reporting.ReportingSubscriber
import requests.RequestEvent
import requests.RequestState
import result.ApiResult
import result.Cancelled
import result.ConnectionError
import result.ServerError
import result.Success
import runtime.CompositionRunner
import runtime.FrameCallback
import runtime.FrameClocks
import sessions.PublishSession
import sessions.SessionData
import sessions.SessionLifecycleService
import sessions.SessionPublisher
import sessions.SessionUpdate
import sessions.SessionsInitializer
import sessions.TimeProvider
import sessions.UpdateSource
import settings.RemoteSettings
import settings.SessionConfigs
import state.ObservationHandle
import status.StatusEvent
import status.StatusViewModel
import store.ItemStore
import subscribers.SubscriberRegistry
import support.SupportRepository
import tasks.BackgroundWork
import tasks.CallbackProducer
import tasks.CancellationHandler
import tasks.FirstMatch
import tasks.ForwardingCollector
import trackers.TrackerLog
import ui.AnimationPolicy
import ui.AwaitScope
import ui.CompositionContexts
import ui.Frames
import ui.ObserverHolder
import ui.StateTarget
import users.UserRepository
import worklog.WorkLogger

/**
 * Runs one of several coroutine bodies, chosen by [caseIndex], on the two captured arguments.
 * For the bodies that take a receiver, the value passed to [invoke] is used in place of [firstArg].
 */
class Clock(
    var firstArg: Any?,
    val secondArg: Any?,
    val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so this form suits branches that never read firstArg (13, 16, 24, 26
     * and 27) and branch 21, where a null Job skips the cancel step.
     */
    constructor(secondArg: Any?, caseIndex: Int) : this(null, secondArg, caseIndex)

    /**
     * Fixes the selector at 25, so invoke calls function with the classifier, or returns null
     * without calling it when the classifier is null.
     */
    constructor(classifier: TextClassifier?, function: suspend (TextClassifier) -> Any?) : this(classifier, function, 25)

    /**
     * Fixes the selector at 4 and puts the function in firstArg and the event in secondArg, so
     * invoke returns function(event).
     */
    constructor(function: suspend (RequestEvent) -> Any?, event: RequestEvent) : this(function, event, 4)

    /**
     * Most branches ignore input; only 13, 16, 26 and 27 read it, each casting it to its own type.
     * Branches 13 and 21 never return normally and end only through cancellation or an exception.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // Runs gesture detection in the pointer scope with a GestureCallback built over the
            // captured gesture state and selector 1; Unit is returned only after detectGestures
            // returns.
            0 -> {
                val param = firstArg as PointerScope
                val cameraLauncher = secondArg as GestureState
                val permissionLauncher = GestureCallback(cameraLauncher, 1)
                GestureDetection.detectGestures(param, permissionLauncher)
                return Unit
            }
            1 -> {
                val presenter = firstArg as PickerPresenter
                // The intent work runs on the IO dispatcher and must finish before the file at
                // presenter.output.path is shown; the presenter's view must be a FileView or the
                // cast throws.
                withContext(Dispatchers.IO, BackgroundWork(secondArg as Intent, presenter, null, 16))
                (presenter.view as FileView).showFile(File(presenter.output.path))
                return Unit
            }
            2 -> {
                // The API call's result is returned unchanged to the caller.
                return (firstArg as SupportRepository).api.createSupportIssue(secondArg as NewRestSupportIssueRequestEntity)
            }
            3 -> {
                // Branches 3 and 4 only forward: the captured function is applied to the captured
                // value and its result is returned.
                val cls = firstArg as suspend (RequestState) -> Any?
                return cls.invoke(secondArg as RequestState)
            }
            4 -> {
                val function2 = firstArg as suspend (RequestEvent) -> Any?
                return function2.invoke(secondArg as RequestEvent)
            }
            5 -> {
                // Builds the update call and returns the result of running it through
                // CallExecutor.execute; branch 6 does the same for push settings.
                val mailSettingFuture = (firstArg as AccountRepository).api.updateMailSetting(secondArg as MailSettingResponseEntity)
                return CallExecutor.execute(mailSettingFuture)
            }
            6 -> {
                val pushSettingFuture = (firstArg as AccountRepository).api.updatePushSetting(secondArg as PushSettingResponseEntity)
                return CallExecutor.execute(pushSettingFuture)
            }
            7 -> {
                val viewModel = firstArg as PayoutSettingViewModel
                val loading = viewModel.isLoading
                // i is called on isLoading with true before both fetches and with false after both
                // are handled, so the pair brackets the whole sequence.
                loading.i(true)
                // The two PayoutFetch objects differ only in their last argument, 0 here and 1
                // below. From this first result, a Success body feeds diamondPayout, server and
                // connection errors are passed to error, and Cancelled is dropped.
                val payoutResult = ApiCaller.call(PayoutFetch(viewModel, null, 0)) as ApiResult
                when (payoutResult) {
                    is Success -> viewModel.diamondPayout.i(
                        (payoutResult.body as DiamondPayoutResponseEntity?)?.data?.diamondPayout
                    )
                    is ServerError, is ConnectionError -> viewModel.error.i(payoutResult)
                    is Cancelled -> Unit
                }
                // The residence result is handled after the payout result. Only its Success case
                // touches the view model; every failure kind is ignored here, unlike in the payout
                // handling above.
                val residenceResult = ApiCaller.call(PayoutFetch(viewModel, null, 1)) as ApiResult
                val context = secondArg as Context
                when (residenceResult) {
                    is Success -> {
                        // A null body, data or residence gives the empty string through the elvis
                        // operator below.
                        val residence = (residenceResult.body as MyResidenceResponseEntity?)?.data?.residence
                        val text = residence?.let {
                            when (it.country) {
                                AddressCountry.JAPAN -> {
                                    val builder = StringBuilder()
                                    // The text is a fixed prefix character, the zip code and a
                                    // fixed separator character, followed by region, locality and
                                    // street with no separators between them, then a newline and
                                    // the name.
                                    builder.append("\u3012${it.zipCode}\u3000", it.region, it.locality, it.street)
                                    builder.append("\n").append(it.name).toString()
                                }
                                // For other countries a fixed resource string is used and no
                                // address fields are shown.
                                AddressCountry.OTHERS -> context.getString(R.string.address_setting_not_japan)
                            }
                        } ?: ""
                        viewModel.residenceText.i(text)
                    }
                    is ServerError, is ConnectionError, is Cancelled -> Unit
                }
                loading.i(false)
                return Unit
            }
            8 -> {
                val firebaseApp = firstArg as SessionsInitializer
                val initTrigger = firebaseApp.settings
                val subscribers = SubscriberRegistry.getRegisteredSubscribers()
                // isEmpty is true when no registered subscriber has collection enabled, including
                // when none are registered at all, because none on an empty collection returns
                // true.
                val isEmpty = subscribers.values.none { (it as ReportingSubscriber).delegate.isCollectionEnabled() }

                if (isEmpty) {
                    // No subscriber has collection enabled
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                } else {
                    // Refresh the settings before reading them
                    initTrigger.updateSettings()
                    // The local setting takes precedence, then the remote one, and the flag
                    // defaults to true when neither has a value.
                    val sdkEnabled = initTrigger.localSettings.sessionEnabled()
                        ?: initTrigger.remoteSettings.sessionEnabled()
                        ?: true
                    if (!sdkEnabled) {
                        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                    } else {
                        val container = firebaseApp.app
                        // The listener is added only after both the subscriber check and the
                        // enabled flag pass, and assertAlive runs on the container before the add.
                        val inst = LifecycleCallback(28)
                        container.assertAlive()
                        Preconditions.checkNotNull(inst)
                        container.lifecycleListeners.add(inst)
                    }
                }
                return Unit
            }
            9 -> {
                val session = secondArg as SessionData
                val service = firstArg as SessionLifecycleService

                // The data-store update runs first. The fallback below runs only when that update
                // throws, and then only if the given session has expired.
                try {
                    val repository = service.dataStore
                    repository.update(SessionUpdate(service, null, 1))
                } catch (e: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: ${e.message}")
                    if (service.isSessionExpired(session)) {
                        // A new session is generated from the old details and stored as
                        // currentSession. It is published in a new scope on the publisher's
                        // background context, which is not awaited, and subscribers are notified
                        // with the FALLBACK source and the new session id.
                        val sessionDetails = service.sessionGenerator.generateNewSession(session.details)
                        val newSession = session.copy(sessionDetails, null)
                        service.currentSession = newSession
                        val sessionFlow = service.publisher as SessionPublisher
                        CoroutineScope(sessionFlow.backgroundContext).launch(
                            block = PublishSession(sessionFlow, sessionDetails, null)
                        )
                        val event = UpdateSource.FALLBACK
                        val detail = sessionDetails.sessionId
                        SessionLifecycleService.notifySubscribers(service, detail, event)
                    }
                }
                return Unit
            }
            10 -> {
                val param = firstArg as PaypalRepository
                val account = secondArg as String
                // The account string is wrapped in an entity, and the API result is returned as
                // is.
                return param.api.registerPaypalAccount(PaypalAccountEntity(account))
            }
            11 -> {
                val viewModel = (firstArg as QuestionDetailInteractor).userRepository
                val user = (secondArg as QuestionEntity)
                // A question with no user loads user id 0.
                val userId = user.user?.id ?: 0L
                return UserRepository.loadUser(viewModel, userId)
            }
            12 -> {
                val viewModel = (firstArg as QuestionDetailInteractor).userRepository
                // A null value loads id 0.
                val questionId = (secondArg as Long?)?.toLong() ?: 0L
                return UserRepository.loadUser(viewModel, questionId)
            }
            13 -> {
                val recomposer = input as AwaitScope
                val uiState = secondArg as ObserverHolder
                // The continuation is never resumed, so this branch suspends until cancelled. The
                // tracker is started and the handle stored before the cancellation handler is
                // registered, so that handler, built from the await scope and holder, runs on
                // cancellation.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val observer = uiState.observer
                    val tracker = observer.tracker
                    tracker.start()
                    observer.current.set(ObservationHandle(observer, tracker))
                    continuation.invokeOnCancellation(CancellationHandler(recomposer, uiState, 2))
                }
            }
            14 -> {
                val flow = firstArg as StateFlow<*>
                // Each value is forwarded to the target through a ForwardingCollector with
                // selector 4. A StateFlow never completes, so this returns only through
                // cancellation or an exception.
                return flow.collect(ForwardingCollector(secondArg as StateTarget, 4))
            }
            15 -> {
                val runner = firstArg as CompositionRunner
                val view = secondArg as View
                try {
                    // Suspends until the runner's state yields a first element accepted by
                    // FirstMatch. The finally clears the view's composition-context tag however
                    // this ends, but only while the tag still resolves to this runner, so a
                    // context set by another runner is kept.
                    runner.state.first(FirstMatch(2, null, 1))
                } finally {
                    if (CompositionContexts.find(view) == runner) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                return Unit
            }
            16 -> {
                // Reads app_quality and, under it, sessions_enabled, sampling_rate,
                // session_timeout_seconds and cache_duration.
                val job = input as JSONObject
                val sessionsConfigFetcher = secondArg as RemoteSettings

                Log.d("FirebaseSessions", "Fetched settings: $job")

                // Read the values in turn; on a parse error the values read so far are kept
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var timeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                // Without app_quality every value stays null, and the configs are stored with
                // nulls, the default cache duration and the current time.
                if (job.has("app_quality")) {
                    val show = job.get("app_quality");
                    val qualityJob = show as JSONObject
                    try {
                        sessionsEnabled = if (qualityJob.has("sessions_enabled")) qualityJob.get("sessions_enabled") as Boolean else null
                        samplingRate = if (qualityJob.has("sampling_rate")) qualityJob.get("sampling_rate") as Double else null
                        timeoutSeconds = if (qualityJob.has("session_timeout_seconds")) qualityJob.get("session_timeout_seconds") as Int else null
                        cacheDuration = if (qualityJob.has("cache_duration")) qualityJob.get("cache_duration") as Int else null
                    } catch (exception: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", exception);
                    }
                }
                // A missing cache_duration falls back to RemoteSettings.defaultCacheDuration. The
                // last field is the current time in ms from the time provider, recorded on every
                // update.
                sessionsConfigFetcher.cache.updateConfigs(SessionConfigs(
                    sessionsEnabled,
                    samplingRate,
                    timeoutSeconds,
                    if (cacheDuration != null) cacheDuration else RemoteSettings.defaultCacheDuration,
                    (sessionsConfigFetcher.timeProvider as TimeProvider).currentTime().ms
                ))
                return Unit
            }
            17 -> {
                val locale = firstArg as LayoutObserver
                val context = locale.tracker

                // Builds a callback flow from the tracker and the activity, runs its producer on
                // the main dispatcher, maps it through LayoutFlow and drops consecutive equal
                // values, so the observer's collector sees each change only once.
                val contextFlow = callbackFlow(CallbackProducer(context, secondArg as Activity, null, 25))
                val flow = contextFlow.flowOn(Dispatchers.Main)
                val lastSnapshot = LayoutFlow(flow, locale).distinctUntilChanged()

                // Collection suspends for the life of the flow, and Unit is returned only once the
                // flow completes.
                lastSnapshot.collect(ForwardingCollector(locale, 5))
                return Unit
            }
            18 -> {
                val adUnitIds = secondArg as List<String>
                val locale = firstArg as ListingViewModel
                val loadAdMutableStateFlow = locale.uiState;
                try {
                    // Items are saved first and refresh runs next. After that, uiState gets a
                    // LoadedState with the saved list only when d() returns an IdleState; any
                    // other state is left unchanged.
                    locale.repository.saveItems(adUnitIds);
                    ListingViewModel.refresh(locale);
                    val value = loadAdMutableStateFlow.d();
                    if (value is IdleState) {
                        loadAdMutableStateFlow.i(LoadedState(adUnitIds));
                    }
                } catch (exception: Throwable) {
                    // Any throwable is logged and not rethrown, so the branch still returns Unit.
                    AppLogger.shared.error(exception);
                }
                return Unit
            }
            19 -> {
                // The API result is returned unchanged.
                return (firstArg as AccountRepository).api.updateMyResidence(secondArg as MyResidenceEntity)
            }
            20 -> {
                val handler = FrameHandler(27)
                // Waits for one frame from the frame clock in the coroutine context before asking
                // for events; a null events flow ends the branch right after that frame.
                FrameClocks.from(coroutineContext).awaitFrame(FrameCallback(0, handler))

                val flow = (firstArg as EventSource).events()
                if (flow == null) {
                    return Unit
                }

                val clock = secondArg as EventTarget
                // Otherwise each event is forwarded to the target with selector 6 until the flow
                // ends.
                return flow.collect(ForwardingCollector(clock, 6))
            }
            21 -> {
                val cursor = secondArg as CursorState
                val continuation = firstArg as Job?
                if (continuation !== null) {
                    // The previous job, when given, is cancelled and joined, so it has finished
                    // before alpha is set here.
                    continuation.cancelAndJoin()
                }
                try {
                    val progressAtomicFloat = cursor.alpha
                    progressAtomicFloat.update(1f)
                    // Without blinking, alpha stays at 1 until cancellation. With blinking, after
                    // 1200 ms it has been 1, then 0 at 500 ms, then 1 again at 1000 ms.
                    if (cursor.blinking) {
                        // Alternate the value between 0 and 1 every 500 ms
                        while (true) {
                            delay(500L)
                            cursor.alpha.update(0f)
                            delay(500L)
                            cursor.alpha.update(1f)
                        }
                    }
                    awaitCancellation()
                } finally {
                    // Cancellation is the only way out of either path, and the finally then leaves
                    // alpha at 0.
                    cursor.alpha.update(0f)
                }
            }
            22 -> {
                val indicator = firstArg as Indicator
                val spec = secondArg as MotionSpec
                // Returns whatever Frames.runLoop returns for this indicator and spec.
                return Frames.runLoop(indicator, spec)
            }
            23 -> {
                val statusState = (firstArg as StatusViewModel).events;
                // Emits the captured event on the view model's events and returns the result of
                // emit.
                return statusState.emit(secondArg as StatusEvent)
            }
            24 -> {
                val clock = secondArg as ProducerScope<Any?>
                val delayMillis = 1000L

                // Waits 1000 ms, then logs and offers NotMetState(7). trySend does not suspend, so
                // if the channel is closed or full the value is dropped.
                delay(delayMillis)

                WorkLogger.get().debug(NetworkConstraint.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after $delayMillis ms")
                clock.trySend(NotMetState(7))
                return Unit
            }
            25 -> {
                val classifier = firstArg as TextClassifier?
                return if (classifier != null) {
                    (secondArg as suspend (TextClassifier) -> Any?).invoke(classifier)
                } else {
                    null
                }
            }
            26 -> {
                val controller = secondArg as ConstraintController
                val producer = input as ProducerScope<Any?>

                val listener = ControllerListener(controller, producer)
                val tracker = controller.tracker

                // The add, the size check and the start run under the tracker lock, so they are
                // atomic with respect to any other code that holds the same lock.
                synchronized(tracker.lock) {
                    // A listener already in the set sends nothing. A newly added one gets the
                    // current state at once: NotMetState with the controller's reason when
                    // constrained, MetState otherwise.
                    if (tracker.listeners.add(listener)) {
                        // The first listener starts the tracker
                        if (tracker.listeners.size == 1) {
                            // The initial state is read and logged before startTracking is called.
                            tracker.state = tracker.readState()
                            WorkLogger.get().debug(TrackerLog.TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.state}")
                            tracker.startTracking()
                        }
                        val state = if (controller.isConstrained(tracker.state)) NotMetState(controller.reason()) else MetState.INSTANCE
                        producer.channel.trySend(state)
                    }
                }

                val callback = UnregisterAction(controller, listener, 8)
                // awaitClose suspends until the channel closes and then runs the UnregisterAction,
                // which takes this listener off the tracker.
                producer.awaitClose(callback)
                return Unit
            }
            27 -> {
                val scope = input as CoroutineScope

                // Loops once per frame while the scope is active, waiting on the frame clock with
                // FrameTick before each check.
                while (scope.isActive) {
                    val dispatcher = FrameTick.INSTANCE
                    if ((coroutineContext.get(AnimationPolicy.KEY)) != null) {
                        throw ClassCastException()
                    }
                    FrameClocks.from(coroutineContext).awaitFrame(dispatcher)
                    // Update the popup when its anchor moved on screen since the last frame
                    val popup = secondArg as PopupLayout
                    val location = popup.locationBuffer
                    // On each pass the anchor's on-screen location is read into the popup's
                    // buffer, and updatePosition is called only if x or y differs from the
                    // previous pass; for example, moving from (10, 20) to (10, 24) triggers an
                    // update. A detached popup is skipped, and its buffer keeps the old values.
                    if (popup.isAttachedToWindow()) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                }
                return Unit
            }
            28 -> {
                val store = firstArg as ItemStore
                val activities = secondArg as List<*>
                // Hands the whole list to replaceItems; its elements are not cast here.
                store.replaceItems(activities)
                return Unit
            }
            else -> {
                // Any selector outside 0 to 28, including a negative one, lands here. The flow is
                // the same as branch 1, but with a CapturePresenter and BackgroundWork selector
                // 24.
                val presenter = firstArg as CapturePresenter
                val cv = secondArg as Intent
                withContext(Dispatchers.IO, BackgroundWork(cv, presenter, null, 24))
                (presenter.view as FileView).showFile(File(presenter.output.path))
                return Unit
            }
        }
    }
}
