/*
 * Runs one step of work chosen by an integer kind, casting the single target to the type that kind
 * expects: dismissing a dialog, refreshing views, applying queued keyboard commands, advancing
 * spring animations by one frame, releasing sessions, counting down tasks, starting a sync,
 * recreating an activity, reporting selector errors or loading an emoji font. The target and kind
 * are fixed at construction, so a target of the wrong type for its kind fails with a
 * ClassCastException only when run is called. Any kind without its own case runs the target as a
 * Runnable under a global lock. Kind 13 hands off to loadEmojiFont.
 */
package app.ui

import analytics.EventTracker
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import callbacks.ResultConsumer
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.bratetra.alrovio.util.customView.FeedbackButton
import common.FontLoadCallback
import compat.ActivityRelauncher
import compat.RelaunchCallbacks
import disposables.DisposableTask
import app.libraries.FontRequestWorker
import errors.SelectorError
import app.feed.unanswered.UnansweredFeedFragment
import graphics.TypefaceHelper
import app.ui.widget.HintTimerTask
import holders.MessageTarget
import input.InputController
import items.ItemEvent
import keyboard.KeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ListenerAction
import list.ListBinder
import loader.CountingTask
import locks.GlobalLock
import media.MediaTask
import media.SessionTimer
import app.signup.SignUpEvent
import media.StatusEvent
import metadata.MetadataRepository
import picker.ResultDispatcher
import playback.RendererBridge
import reader.MetadataReader
import selector.ComponentFactory
import com.bratetra.alrovio.data.realm.Session
import sessions.SessionOwner
import sheet.SettleTracker
import spring.ScaleChangeListener
import spring.SpringFrameHandler
import spring.SpringMotion
import sync.SyncBlock
import sync.SyncController
import app.media.ComponentHolder
import app.playback.DispatchHandler
import text.FocusEvent
import work.WorkerHandle

// The parts of app.ui.TaskRunnable (an R8 merge of the app's runnables with library internals)
// that only library code reaches: Media3's UI, sessions, renderers and analytics, Compose's text
// input, EmojiCompat's font loading, Material's buttons, carousel and side sheet, the credential
// selector, AppCompat's activity recreation, spring animation, sync and worker internals. Moved
// here as they stand (the `when` cases of run and the font loader), and the cases that no own file constructs with its kind; this file stays out of the
// build.
class TaskRunnableLibraryParts(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            4 -> {
                val fragment = (target as UnansweredFeedFragment)
                // When the fragment has no dialog, this kind does nothing.
                fragment.dialog?.dismiss()
            }

            6 -> {
                val button = (target as FeedbackButton)
                FeedbackButton.refresh(button)
            }

            22 -> {
                (target as EditText).requestFocus()
            }
            // Kind 19 of the other version's unanswered feed (app/feed/unanswered, which stays out;
            // its UnansweredFeedInitializer posts it): the feed reached its end, the loading row
            // goes last, and the load-state observer removes it again. Moved from TaskRunnable.
            19 -> {
                val fragment = target as UnansweredFeedFragment
                fragment.adapter.add(fragment.selectedItem)
            }
            // Kind 19 of another version (the unanswered feed passes its fragment under 19 here).
            19 -> {
                val binder = target as ListBinder
                binder.adapter.submit(binder.items)
            }
            0 -> {
                (target as DefaultTimeBar).d(false)
            }

            1 -> {
                (target as PlayerControlView).s()
            }

            2 -> {
                val playerView = (target as PlayerView)
                playerView.invalidate()
            }

            3 -> {
                (target as InputController).update(true)
            }

            5 -> {
                val tracker = target as EventTracker
                // Event 1028 is sent with the tracker's current event time while the listener set
                // is still held; the listeners are released only afterwards.
                tracker.sendEvent(tracker.currentEventTime(), 1028, ListenerAction(24))
                tracker.listeners.release()
            }

            8 -> {
                val holder = target as ComponentHolder
                val focusDispatcher = holder.inputController
                // The scheduled-task slot is cleared at the start, so it is null even when the
                // early return below drops the queued commands.
                holder.scheduledTask = null
                val f = holder.commands
                val view = holder.view
                // When this view lacks focus and some other view that edits text holds it, all
                // queued commands are discarded without touching the input method or keyboard.
                if (!view.isFocused) {
                    val rootView = view.rootView
                    val currentFocus = rootView.findFocus()
                    if (currentFocus != null && currentFocus.onCheckIsTextEditor()) {
                        f.clear()
                        return
                    }
                }

                // The loop folds every queued event into two three-state results, where null means
                // no event asked for that action. Ordinal 0 sets both true and ordinal 1 sets both
                // false; ordinals 2 and 3 change only visibility, and only while no ordinal 1
                // event has set restart to false. With ordinals 0 and then 2, restart is true and
                // visibility comes from the later event; with ordinals 1 and then 2, both stay
                // false.
                var shouldRestartInput: Boolean? = null
                var imeVisible: Boolean? = null
                val items = f.items
                val itemCount = f.size

                for (i in 0 until itemCount) {
                    val event = items[i] as FocusEvent
                    when (event.ordinal) {
                        0 -> {
                            shouldRestartInput = true
                            imeVisible = true
                        }

                        1 -> {
                            shouldRestartInput = false
                            imeVisible = false
                        }

                        2, 3 -> {
                            if (shouldRestartInput != false) {
                                imeVisible = event == FocusEvent.ShowKeyboard
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // The queue is emptied before acting on the results.
                f.clear()
                // Input is restarted whenever an ordinal 0 or 1 event set the flag; only the
                // timing differs, before the keyboard change when true and after it when false.
                if (shouldRestartInput == true) {
                    val inputMethodManager = focusDispatcher.imeManager.value as InputMethodManager
                    val inputView = focusDispatcher.view
                    inputMethodManager.restartInput(inputView as View?)
                }

                // Null leaves the keyboard as it is; a queue holding no events touches neither the
                // keyboard nor the input method.
                if (imeVisible != null) {
                    if (imeVisible) {
                        (focusDispatcher.keyboardHolder.controller as KeyboardController).show()
                    } else {
                        (focusDispatcher.keyboardHolder.controller as KeyboardController).hide()
                    }
                }

                if (shouldRestartInput == false) {
                    val inputMethodManager = focusDispatcher.imeManager.value as InputMethodManager
                    val inputView = focusDispatcher.view
                    inputMethodManager.restartInput(inputView as View?)
                }
            }

            9 -> {
                val outerHandler = target as SpringFrameHandler
                // The frame handler is reached through the target's scheduler, and every animation
                // in its list is advanced against the single frame time read next.
                val frameHandler = outerHandler.scheduler.handler as SpringFrameHandler
                val frameTime = SystemClock.uptimeMillis()
                val animations = frameHandler.animations
                // Delayed starts are compared with a second uptime reading, taken just after the
                // frame time.
                val timeWithoutScale = SystemClock.uptimeMillis()

                var index = 0
                // Null slots stay in the list during this loop; they are removed only after it,
                // when listDirty is set.
                while (index < animations.size) {
                    val springAnimation = animations[index] as SpringMotion?
                    if (springAnimation != null) {
                        val delays = frameHandler.delayedStartTimes
                        val startTime = delays[springAnimation] as Long?
                        if (startTime != null) {
                            // An animation whose delayed start has not yet come is skipped this
                            // frame, e.g. start 1000 at time 990. Once the time has passed, its
                            // entry is removed so later frames skip this check.
                            if (startTime >= timeWithoutScale) {
                                index++
                                continue
                            }

                            delays.remove(springAnimation)
                        }

                        val lastFrameTime = springAnimation.lastFrameTime
                        // A last frame time of zero marks the first frame: the time is recorded
                        // and the current value is applied without stepping the spring.
                        if (lastFrameTime == 0L) {
                            springAnimation.lastFrameTime = frameTime
                            springAnimation.applyValue(springAnimation.value)
                        } else {
                            var finished = false
                            springAnimation.lastFrameTime = frameTime
                            // Elapsed time is divided by the duration scale, so 16 ms at a scale
                            // of 0.5 advances the spring by 32 ms.
                            val durationScale = SpringMotion.frameHandler().durationScale
                            // A zero duration scale jumps straight to the end
                            val deltaT = if (durationScale == 0.0f) {
                                2147483647L
                            } else {
                                ((frameTime - lastFrameTime) / durationScale).toLong()
                            }
                            // An end request adopts any pending target, snaps to the final
                            // position with zero velocity and marks the animation finished without
                            // stepping the spring.
                            if (springAnimation.endRequested) {
                                // Float.MAX_VALUE in pendingPosition means no target is pending;
                                // it is reset to that value once the target is taken.
                                val targetX = springAnimation.pendingPosition
                                if (targetX != Float.MAX_VALUE) {
                                    springAnimation.spring.finalPosition = targetX.toDouble()
                                    springAnimation.pendingPosition = Float.MAX_VALUE
                                }

                                springAnimation.value = springAnimation.spring.finalPosition.toFloat()
                                springAnimation.velocity = 0.0f
                                springAnimation.endRequested = false
                                finished = true
                            } else {
                                // A pending target splits the step: the first half runs toward the
                                // old final position, then the target is switched and the second
                                // half runs from the halfway state. Integer halving drops an odd
                                // millisecond, so 33 ms gives two 16 ms halves.
                                if (springAnimation.pendingPosition != Float.MAX_VALUE) {
                                    val force = springAnimation.spring
                                    val sp = springAnimation.value.toDouble()
                                    val v = springAnimation.velocity
                                    val halfDeltaT = deltaT / 2L
                                    val halfState = force.updateValues(sp, v, halfDeltaT)
                                    val nextForce = springAnimation.spring
                                    nextForce.finalPosition = springAnimation.pendingPosition.toDouble()
                                    springAnimation.pendingPosition = Float.MAX_VALUE
                                    val state = nextForce.updateValues(
                                        halfState.position.toDouble(), halfState.velocity, halfDeltaT)
                                    springAnimation.value = state.position
                                    springAnimation.velocity = state.velocity
                                } else {
                                    val state = springAnimation.spring.updateValues(
                                        springAnimation.value.toDouble(), springAnimation.velocity, deltaT)
                                    springAnimation.value = state.position
                                    springAnimation.velocity = state.velocity
                                }

                                // The stepped value is clamped into the range from minValue to
                                // maxValue before the settle test.
                                springAnimation.value = Math.min(
                                    Math.max(springAnimation.value, springAnimation.minValue),
                                    springAnimation.maxValue
                                )
                                val position = springAnimation.value
                                val velocity = springAnimation.velocity
                                val force = springAnimation.spring
                                // The spring counts as settled only when speed and distance from
                                // the final position are both under the spring's thresholds; the
                                // value is then snapped exactly onto the final position.
                                if (Math.abs(velocity) < force.velocityThreshold &&
                                    Math.abs(position - force.finalPosition.toFloat()) < force.valueThreshold
                                ) {
                                    springAnimation.value = springAnimation.spring.finalPosition.toFloat()
                                    springAnimation.velocity = 0.0f
                                    finished = true
                                }
                            }

                            // Clamped again because the end-request path sets the value without
                            // the earlier clamp.
                            val position = Math.max(
                                Math.min(springAnimation.value, springAnimation.maxValue),
                                springAnimation.minValue
                            )
                            springAnimation.value = position

                            springAnimation.applyValue(position)
                            // finish(false) is called only after the final value has been applied.
                            if (finished) {
                                springAnimation.finish(false)
                            }
                        }
                    }

                    index++
                }

                if (frameHandler.listDirty) {
                    // Null slots are removed from the end backwards, so each removal leaves the
                    // indices still to be checked unchanged.
                    for (i in animations.size - 1 downTo 0) {
                        if (animations[i] == null) {
                            animations.removeAt(i)
                        }
                    }
                    // From API 33, the duration-scale listener is unregistered and cleared once
                    // the list is empty.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val scaleWatcher = frameHandler.scaleWatcher
                        ValueAnimator.unregisterDurationScaleChangeListener(
                            scaleWatcher.listener as ScaleChangeListener?)
                        scaleWatcher.listener = null
                    }

                    frameHandler.listDirty = false
                }

                // The next frame callback is posted only while animations remain, so the frame
                // loop ends once the list is empty.
                if (animations.size > 0) {
                    val frameScheduler = frameHandler.frameScheduler
                    val nextFrameCallback = DispatchHandler(frameHandler.frameRunnable, 1)
                    (frameScheduler.choreographer as Choreographer).postFrameCallback(nextFrameCallback)
                }
            }

            10 -> {
                val task = target as MediaTask
                task.execute()
            }

            11 -> {
                val worker = target as WorkerHandle
                // The worker is finished only when this runs on the worker's own thread; on any
                // other thread this kind does nothing.
                if (Thread.currentThread() === worker.thread) {
                    worker.finish(-1, StatusEvent(0))
                }
            }

            12 -> {
                val trackedLocale = (target as SessionTimer)
                // 300000 ms is five minutes; once the elapsed time reaches it, the owner's sign-up
                // state is marked expired and the count restarts from zero.
                if (trackedLocale.elapsedMs >= 300000L) {
                    (trackedLocale.owner.state as SignUpEvent).expired = true
                    trackedLocale.elapsedMs = 0L
                }
            }

            13 -> {
                loadEmojiFont()
            }

            14 -> {
                val session = target as Session
                // The released flag makes a repeat run a no-op, so the listener is told once and
                // the session is removed from the manager's list once.
                if (!session.released) {
                    val listener = session.listener
                    listener?.onReleased(session.key)
                    session.manager.sessions.remove(session)
                    session.released = true
                }
            }

            15 -> {
                (target as SessionOwner).update(null)
            }

            16 -> {
                (target as DisposableTask).dispose()
            }

            17 -> {
                val f = (target as CountingTask)
                var e: IllegalStateException

                // Under the lock, a stopped task ignores the run; otherwise the pending count
                // drops by one. Dropping from 1 to 0 completes the task, while dropping from 0 to
                // -1 stores an IllegalStateException as its error instead.
                synchronized(f.lock) {
                    if (f.stopped) {
                        return
                    }

                    f.pendingCount -= 1L
                    if (f.pendingCount <= 0L) {
                        if (f.pendingCount >= 0L) {
                            f.complete()
                            return
                        }

                        e = IllegalStateException()

                        synchronized(f.lock) {
                            f.error = e
                        }

                        return
                    }
                }

                return
            }

            18 -> {
                val t = target as SyncController
                val hasPending = t.pendingCount > 0
                // The compare-and-set runs first, so the first run marks the controller started
                // even when nothing is pending, and only that first run can launch the sync block.
                if (t.started.compareAndSet(false, true) && hasPending) {
                    val coroutineScope = t.owner.coroutineScope
                    coroutineScope.launch(
                        t.dispatcher,
                        block = SyncBlock(t, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            20 -> {
                val activity = target as Activity
                // A finishing activity is left alone, and from API 28 the platform recreate is
                // used directly.
                if (activity.isFinishing) {
                    return
                }

                val handler = ActivityRelauncher.mainHandler
                val relaunchMethod = ActivityRelauncher.relaunchMethod
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                    return
                }

                var shouldFallback = false

                // On API 26 and 27 the reflective relaunch method must exist, and on every version
                // at least one of the two stop methods must; otherwise the platform recreate is
                // used.
                if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                    if (relaunchMethod == null) {
                        shouldFallback = true
                    }
                }
                if (ActivityRelauncher.stopMethod == null && ActivityRelauncher.legacyStopMethod == null) {
                    shouldFallback = true
                }

                if (shouldFallback) {
                    activity.recreate()
                    return
                }

                // The reflective path needs the activity's token and main-thread object, registers
                // lifecycle callbacks and posts a task with them before relaunching; any throwable
                // in this path falls back to the platform recreate.
                try {
                    val token = ActivityRelauncher.tokenField.get(activity) ?: throw IllegalStateException()
                    val activityThread = ActivityRelauncher.mainThreadField.get(activity)
                        ?: throw IllegalStateException()
                    val application = activity.application
                    val callbacks = RelaunchCallbacks(activity)
                    application.registerActivityLifecycleCallbacks(callbacks)
                    handler.post(com.google.common.util.concurrent.x_2(callbacks, token, 5))
                    try {
                        // Only API 26 and 27 relaunch through reflection; versions below 26
                        // recreate here after the callbacks have been registered.
                        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                            // The method cannot be null here, since a null method on these
                            // versions took the fallback above.
                            relaunchMethod!!.invoke(
                                activityThread,
                                token,
                                null,
                                null,
                                0,
                                false,
                                null,
                                null,
                                false,
                                false
                            )
                        } else {
                            activity.recreate()
                        }
                    } finally {
                        // Posted in finally, so this task is queued whether the relaunch returns
                        // or throws.
                        handler.post(com.google.common.util.concurrent.x_2(application, callbacks, 6))
                    }
                } catch (throwable: Throwable) {
                    activity.recreate()
                }
            }

            21 -> {
                MaterialButton.b(target as MaterialButton)
            }

            23 -> {
                val c = target as ComponentFactory
                // Kinds 23 and 26 report the same error, code 3 with a hint about an
                // Activity-based context, to a factory's callback and a dispatcher's callback.
                val callResult = SelectorError(
                    3,
                    "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                )
                c.callback().onError(callResult)
            }

            24 -> {
                val c = target as ResultConsumer<ItemEvent>
                // The consumer receives an event that holds an empty list.
                val itemEvent = ItemEvent(emptyList())
                c.accept(itemEvent)
            }

            25 -> {
                (target as CarouselLayoutManager).i1()
            }

            26 -> {
                val c = target as ResultDispatcher
                val callResult = SelectorError(
                    3,
                    "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                )
                c.callback().onError(callResult)
            }

            27 -> {
                val bridge = target as RendererBridge
                // Message 10 is sent only when the feature is enabled, the device runs API 32 or
                // later, the flags exist and are enabled, and a message target is set.
                if (bridge.config.featureEnabled && Build.VERSION.SDK_INT >= 32) {
                    val flags = bridge.flags
                    if (flags != null && flags.enabled) {
                        val messageTarget = bridge.target as MessageTarget?
                        if (messageTarget != null) {
                            val message = messageTarget.handler.obtain(10, null)
                            message.send()
                        }
                    }
                }
            }

            28 -> {
                val c = (target as SettleTracker)
                // The pending flag is cleared first. While w reports settling, settling continues
                // toward targetState; otherwise targetState is applied only when u equals 2.
                c.pending = false
                val sideSheetBehavior = c.behavior as SideSheetBehavior<*>
                val w = sideSheetBehavior.v
                if (w != null && w.isSettling()) {
                    c.continueSettling(c.targetState)
                } else if (sideSheetBehavior.u == 2) {
                    sideSheetBehavior.A(c.targetState)
                }
            }

            else -> {
                // Any kind without its own case runs its target while holding GlobalLock.LOCK, so
                // these runs never overlap one another.
                val c = (target as Runnable)
                synchronized(GlobalLock.LOCK) {
                    c.run()
                }
            }

        }
    }

    /**
     * Fetches font info, builds a typeface and metadata from the mapped font file, and hands the
     * result to the worker's callback under its lock. Any throwable goes to onFailed instead. A
     * callback that is null at the start skips all of this, including cleanUp.
     */
    private fun loadEmojiFont() {
        val worker = target as FontRequestWorker
        synchronized(worker.lock) {
            if (worker.callback == null) {
                return
            }
        }

        try {
            val fontInfo = worker.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(worker.lock) {}
            }
            // Any non-zero result code aborts the load, e.g. code 1 gives "fetchFonts result is
            // not OK. (1)"; the catch below passes that to onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            // The trace sections nest, and each one ends in a finally block, so they stay balanced
            // when building the typeface or reading the metadata throws.
            val repository = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = worker.context
                val fontInfos = arrayOf(fontInfo)
                Trace.beginSection("TypefaceCompat.createFromFontInfo")

                val typeface = try {
                    TypefaceHelper.impl.createFromFontInfo(context, fontInfos, 0)
                } finally {
                    Trace.endSection()
                }

                val buffer = FontLoadCallback.mapFile(worker.context, fontInfo.uri)
                // A buffer or typeface that is null aborts the load, and the catch below reports
                // it through onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    MetadataRepository(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock, so a callback cleared during the load
            // receives no result.
            synchronized(worker.lock) {
                val callback = worker.callback
                callback?.onLoaded(repository)
            }

            // cleanUp runs after a success here and, after a failure, at the end once onFailed has
            // been called.
            worker.cleanUp()
            return
        } catch (throwable: Throwable) {
            synchronized(worker.lock) {
                val callback = worker.callback
                callback?.onFailed(throwable)
            }
        }

        worker.cleanUp()
    }
}
