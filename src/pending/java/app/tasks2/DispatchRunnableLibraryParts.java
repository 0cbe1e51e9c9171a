/*
 * Picks one action by id and performs it on the target given at construction. The actions include
 * releasing camera surfaces, updating text fields and toolbars, saving pending strings and
 * metadata, starting a media recorder, and diffing content-capture nodes. Others reset a bandwidth
 * estimator on a network change and cancel a notification after a delay. Ids 0 to 15 are checked
 * first and return. Id 16 passes every check and reaches the notification code at the end, while
 * any id outside 0 to 25 lands on the text-change listener removal.
 */
package app.tasks2;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Surface;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.m1_2;
import app.camera.CameraController;
import app.camera.VideoStateCallback;
import app.controller.DeleteConfirmListener;
import app.dialog.LevelUpDialogFragment;
import app.dispatch2.ActivityResultDispatcher;
import app.dispatch2.MultiTypeHolder;
import app.dispatch2.ServiceIntentRequest;
import app.feed.LoadMoreScrollListener;
import app.services.AppComponentFactory;
import bandwidth.BandwidthEstimator;
import bandwidth.CaptureStates;
import bandwidth.EstimatorHandle;
import capture.ContentCaptureEvent;
import capture.ContentCaptureEventType;
import capture.ContentCaptureManager;
import collection.AfState;
import common.FieldErrorState;
import com.google.android.material.textfield.TextInputLayout;
import com.bratetra.alrovio.util.customView.FeedbackButton;
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView;
import com.onesignal.w0_2;
import com.shamanland.fonticon.FontIconView;
import executor.DialogHelper;
import failures.SelectorException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import locks.ExecutorHolder;
import logging.ErrorReporter;
import question.composer.AcknowledgeScopeLambda;
import metadata.CoinStoreFragment;
import gd.MetadataStore;
import network.PlatformInfo;
import search.SearchViewModel;
import questiondetail.DetailClickListener;
import platform.SemanticsAccessibilityDelegate;
import scheduling.SynchronizationGuard;
import selector.SelectorLauncher;
import session.SessionMetadata;
import textfield.ClearIconDelegate;
import textfield.EmojiEditTextHelper;
import toolbar.ActionModeToolbar;
import transport.sqlite.EventQueue;
import ui.text.TextChangeDisposable;

/**
 * The parts of app.tasks2.DispatchRunnable (an R8 merge of the app's runnables with library
 * internals) that only library code reaches, moved here as they stand; this file stays out of the
 * build. Of run() below, ids 0-3, 5-14, 17, 18, 20-22 are the moved ones (camera surfaces, the
 * credential selector, Material's text fields, EmojiCompat, Firebase's queues, messaging and
 * Crashlytics keys, FontIcon, Compose's views, semantics and content capture, the data transport's
 * event queue, ExoPlayer's audio and bandwidth internals), and 19 and 24, which no own file passes
 * (LoadMoreScrollListener and FeedbackButton post their own runnables; the members they touch are not
 * in this version); the others stand in DispatchRunnable.
 *
 * Runs one of many small actions on a shared target, picked by id. The target's type must match
 * what that id casts it to, or run() throws ClassCastException.
 */
final class DispatchRunnableLibraryParts implements Runnable {
    /**
     * Cast by run to whatever type the id needs; only id 4 checks it for null, and then does
     * nothing.
     */
    public final Object target;
    public final int id;

    public DispatchRunnableLibraryParts(Object object, int i) {
        this.target = object;
        this.id = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = this.id;
        if (i == 0) {
            CaptureSessionCallback captureSessionCallback = (CaptureSessionCallback) this.target;
            Surface surface = captureSessionCallback.surface;
            // Listeners drop the surface before it is released. The texture and surface are then
            // released and both fields nulled, so running again finds nothing to release and
            // notifies no one.
            if (surface != null) {
                for (DeleteConfirmListener deleteConfirmListener : (CopyOnWriteArrayList<DeleteConfirmListener>) captureSessionCallback.listeners) {
                    deleteConfirmListener.target.setSurface(null);
                }
            }
            SurfaceTexture surfaceTexture = captureSessionCallback.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
            if (surface != null) {
                surface.release();
            }
            captureSessionCallback.surfaceTexture = null;
            captureSessionCallback.surface = null;
            return;
        }
        if (i == 1) {
            ((SelectorLauncher) this.target).getCallback().onError(new SelectorException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 3));
            return;
        }
        if (i == 2) {
            Runnable runnable = (Runnable) this.target;
            // The runnable executes while holding the shared ExecutorHolder lock, so it cannot
            // overlap other code synchronized on that lock.
            synchronized (ExecutorHolder.LOCK) {
                runnable.run();
            }
            return;
        }
        if (i == 3) {
            ActionMode actionMode = ((ActionModeToolbar) this.target).actionMode;
            if (actionMode != null) {
                actionMode.finish();
                return;
            }
            return;
        }
        if (i == 4) {
            Job job = (Job) this.target;
            if (job != null) {
                // A null job makes this a no-op; cancel is given no cause.
                job.cancel(null);
                return;
            }
            return;
        }
        if (i == 5) {
            ((ClearIconDelegate) this.target).setIconVisible(true);
            return;
        }
        if (i == 6) {
            EmojiEditTextHelper emojiEditTextHelper = (EmojiEditTextHelper) this.target;
            // The popup state is read once, so the icon and the stored flag agree.
            boolean isPopupShowing = emojiEditTextHelper.textView.isPopupShowing();
            emojiEditTextHelper.updateIconState(isPopupShowing);
            emojiEditTextHelper.popupShowing = isPopupShowing;
            return;
        }
        if (i == 7) {
            ((TextInputLayout) this.target).r.requestLayout();
            return;
        }
        if (i == 8) {
            m1_2 queueHolder = (m1_2) this.target;
            // The deque's monitor is held across both the join and the commit, and commit writes
            // synchronously before the lock is released, so the stored string matches the deque's
            // contents at that moment.
            synchronized (((ArrayDeque) queueHolder.r)) {
                SharedPreferences.Editor editor = ((SharedPreferences) queueHolder.e).edit();
                String key = (String) queueHolder.p;
                StringBuilder builder = new StringBuilder();
                for (String entry : (ArrayDeque<String>) queueHolder.r) {
                    builder.append(entry);
                    builder.append((String) queueHolder.q);
                }
                editor.putString(key, builder.toString()).commit();
            }
            return;
        }
        if (i == 9) {
            ServiceIntentRequest serviceIntentRequest = (ServiceIntentRequest) this.target;
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceIntentRequest.intent.getAction() + " finishing.");
            // Logs the intent's action as a warning and completes the request with a null result.
            serviceIntentRequest.completion.trySetResult(null);
            return;
        }
        if (i == 10) {
            FontIconView fontIconView = (FontIconView) this.target;
            fontIconView.u = fontIconView.getShadowColor();
            fontIconView.v = fontIconView.getShadowRadius();
            fontIconView.w = fontIconView.getShadowDx();
            fontIconView.x = fontIconView.getShadowDy();
            return;
        }
        if (i == 11) {
            ((AbstractComposeView) this.target).b();
            return;
        }
        if (i == 12) {
            SemanticsAccessibilityDelegate accessibilityDelegate = (SemanticsAccessibilityDelegate) this.target;
            // Each trace section is closed in finally. Layout is measured before the semantics
            // check, so the check sees the current layout, and the scheduled flag is cleared only
            // after both steps return, so a throw leaves it set.
            Trace.beginSection("measureAndLayout");
            try {
                accessibilityDelegate.owner.measureAndLayout(true);
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("checkForSemanticsChanges");
            try {
                accessibilityDelegate.checkForSemanticsChanges();
            } finally {
                Trace.endSection();
            }
            accessibilityDelegate.changeCheckScheduled = false;
            return;
        }
        if (i == 13) {
            SessionMetadata sessionMetadata = (SessionMetadata) this.target;
            String str = null;
            boolean changed = false;
            // Reading and unmarking happen together under the reference's monitor, while the write
            // runs outside it: a reference holding ("x", marked) writes "x" once and becomes ("x",
            // unmarked), so a second run writes nothing.
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) sessionMetadata.pendingValue;
            synchronized (atomicMarkableReference) {
                boolean isMarked = atomicMarkableReference.isMarked();
                if (isMarked) {
                    str = (String) atomicMarkableReference.getReference();
                    atomicMarkableReference.set(str, false);
                    changed = true;
                }
            }
            if (changed) {
                ((MetadataStore) sessionMetadata.store).writeValue((String) sessionMetadata.key, str);
                return;
            }
            return;
        }
        if (i == 14) {
            Map map = null;
            // The second slot is cleared before the lock is taken. When the first slot's reference
            // is marked, the fragment's entries are copied under the fragment's own lock into an
            // unmodifiable map and the mark is cleared. The map is then written after both locks
            // are released; an unmarked reference writes nothing.
            FieldErrorState fieldErrorState = (FieldErrorState) this.target;
            ((AtomicReference) fieldErrorState.second).set(null);
            synchronized (fieldErrorState) {
                AtomicMarkableReference atomicMarkableReference2 = (AtomicMarkableReference) fieldErrorState.first;
                if (atomicMarkableReference2.isMarked()) {
                    CoinStoreFragment ralnoZaFragment = (CoinStoreFragment) atomicMarkableReference2.getReference();
                    synchronized (ralnoZaFragment) {
                        HashMap hashMap = new HashMap(ralnoZaFragment.entries);
                        map = Collections.unmodifiableMap(hashMap);
                    }
                    AtomicMarkableReference atomicMarkableReference3 = (AtomicMarkableReference) fieldErrorState.first;
                    atomicMarkableReference3.set(atomicMarkableReference3.getReference(), false);
                }
            }
            if (map != null) {
                SessionMetadata sessionMetadata2 = (SessionMetadata) fieldErrorState.third;
                ((MetadataStore) sessionMetadata2.store).writeMap((String) sessionMetadata2.key, map, fieldErrorState.kind);
                return;
            }
            return;
        }
        if (i == 15) {
            CameraController cameraController = (CameraController) this.target;
            try {
                MediaRecorder mediaRecorder = cameraController.mediaRecorder;
                if (mediaRecorder != null) {
                    // A null recorder does nothing. An IllegalStateException from start is not
                    // rethrown and instead triggers the last video state callback when one is set.
                    mediaRecorder.start();
                }
                return;
            } catch (IllegalStateException ignored) {
                VideoStateCallback videoStateCallback = cameraController.lastVideoState;
                if (videoStateCallback != null) {
                    videoStateCallback.invoke();
                    return;
                }
                return;
            }
        }
        if (i != 16) {
            if (i == 17) {
                ContentCaptureManager captureManager = (ContentCaptureManager) this.target;
                // Nothing happens while capture is disabled, and the scheduled flag is then left
                // as it is.
                if (captureManager.isCaptureEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        DetailClickListener view = captureManager.view;
                        view.measureAndLayout(true);
                        AfState afState = captureManager.previousNodeIds;
                        // Walks the previous node ids, one metadata word at a time up to index
                        // length. Each word covers eight element slots at index word × 8 + slot,
                        // one byte per slot. A slot is visited when its low byte is below 128, and
                        // the word shifts right by 8 per slot; words failing the mask test are
                        // skipped whole.
                        long[] jArr = afState.metadata;
                        int[] elements = afState.elements;
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i2 = 0;
                            while (true) {
                                long j = jArr[i2];
                                if (((((~j) << 7) & j) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    int i3 = 8;
                                    // The slot count is 8 for every word before index length and 7
                                    // at index length. With length 3, i2 = 1 gives ((1 − 3) xor
                                    // −1) >>> 31 = 1 >>> 31 = 0, while i2 = 3 gives (0 xor −1) >>>
                                    // 31 = 1; a count other than 8 ends the scan.
                                    int i4 = 8 - (((i2 - length) ^ (-1)) >>> 31);
                                    for (int i5 = 0; i5 < i4; i5++) {
                                        if ((j & 255) < 128) {
                                            int id = elements[(i2 << 3) + i5];
                                            // An id from the previous pass that is no longer among
                                            // the current nodes queues a disappear event and
                                            // signals the channel without suspending.
                                            if (!captureManager.getCurrentNodes().contains(id)) {
                                                captureManager.pendingEvents.add(new ContentCaptureEvent(id, captureManager.eventTime, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                captureManager.eventChannel.trySend_JP2dKIU(Unit.INSTANCE);
                                            }
                                        }
                                        j >>= i3;
                                    }
                                    if (i4 != i3) {
                                        break;
                                    }
                                }
                                if (i2 == length) {
                                    break;
                                }
                                i2++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events are sent against the previous root, then the snapshot
                            // is replaced by the current nodes so the next pass diffs against
                            // them; the scheduled flag is cleared only when all of this returns.
                            captureManager.sendAppearEvents(view.getSemanticsOwner().getRootNode(), captureManager.previousRoot);
                            Trace.endSection();
                            captureManager.updateSnapshot(captureManager.getCurrentNodes());
                            captureManager.syncPendingEvents();
                            captureManager.changeCheckScheduled = false;
                            return;
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            if (i == 18) {
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.target;
                SynchronizationGuard synchronizationGuard = (SynchronizationGuard) multiTypeHolder.guard;
                // Builds a dispatcher over the holder with kind 7 and runs it inside the event
                // queue's critical section.
                ActivityResultDispatcher activityResultDispatcher = new ActivityResultDispatcher(multiTypeHolder, 7);
                ((EventQueue) synchronizationGuard).runCriticalSection(activityResultDispatcher);
                return;
            }
            if (i == 19) {
                ((LoadMoreScrollListener) this.target).loading = false;
                return;
            } else {
                if (i == 20) {
                    // Unregisters the receiver held in the second slot from the context held in
                    // the first.
                    FieldErrorState fieldErrorState2 = (FieldErrorState) this.target;
                    ((Context) fieldErrorState2.first).unregisterReceiver((AcknowledgeScopeLambda) fieldErrorState2.second);
                    return;
                }
                if (i == 21) {
                    AcknowledgeScopeLambda acknowledgeScopeLambda = (AcknowledgeScopeLambda) this.target;
                    // The playback event is forwarded only while the config is active.
                    if (acknowledgeScopeLambda.config.active) {
                        acknowledgeScopeLambda.listener.player.handlePlaybackEvent(3, false);
                        return;
                    }
                    return;
                }
                if (i != 22) {
                    if (i == 23) {
                        LevelUpDialogFragment levelUpDialogFragment = (LevelUpDialogFragment) this.target;
                        // A fragment without a dialog is left alone.
                        Dialog dialog = levelUpDialogFragment.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                    // Ids 24 and 25 have their own branches; every id outside 0 to 25 falls to the
                    // last else, which removes the target from its own view's text-change
                    // listeners.
                    if (i == 24) {
                        FeedbackButton.onDelayElapsed((FeedbackButton) this.target);
                        return;
                    } else if (i != 25) {
                        ((TextChangeDisposable) this.target).view.removeTextChangedListener((TextChangeDisposable) this.target);
                        return;
                    } else {
                        w0_2 hintTimer = (w0_2) this.target;
                        ((FloatingAnswerHintView) hintTimer.p).onTimeout();
                        ((Timer) hintTimer.e).cancel();
                        return;
                    }
                }
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                // The handle may be gone from the reference, in which case nothing changes.
                EstimatorHandle estimatorHandle = (EstimatorHandle) searchViewModel.estimatorRef.get();
                if (estimatorHandle != null) {
                    int b = searchViewModel.networkTypeSource.getNetworkType();
                    BandwidthEstimator estimator = estimatorHandle.estimator;
                    synchronized (estimator) {
                        int i6 = estimator.networkType;
                        // Updates run only when the stored type is 0 or resets are allowed, and
                        // also the type differs or no country is known. Stored 0, new 2 and no
                        // country proceeds; stored 2 with resets not allowed is skipped.
                        if ((i6 == 0 || estimator.allowReset) && (i6 != b || estimator.countryCode == null)) {
                            estimator.networkType = b;
                            // Types 0, 1 and 8 are recorded, but the estimate, counters and
                            // samples stay untouched.
                            if (b != 1 && b != 0 && b != 8) {
                                if (estimator.countryCode == null) {
                                    Context context = estimator.context;
                                    String platformDescription = PlatformInfo.DESCRIPTION;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO code. With
                                    // no context, no telephony service or an empty code, the
                                    // default locale's country is used instead, and either one is
                                    // normalized.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = DialogHelper.normalizeCountryCode(networkCountryIso);
                                    } else {
                                        countryCode = DialogHelper.normalizeCountryCode(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = countryCode;
                                }
                                estimator.estimate = estimator.initialEstimateFor(b);
                                long jElapsedRealtime = SystemClock.elapsedRealtime();
                                // Elapsed time counts only while streams are active and is 0
                                // otherwise. The sample reports bytes since the last sample with
                                // the new initial estimate, after which the byte and time counters
                                // and the sliding samples are zeroed.
                                int elapsed = estimator.activeStreamCount > 0 ? (int) (jElapsedRealtime - estimator.sampleStartTime) : 0;
                                estimator.reportSample(estimator.bytesSinceSample, elapsed, estimator.estimate);
                                estimator.sampleStartTime = jElapsedRealtime;
                                estimator.bytesSinceSample = 0L;
                                estimator.totalBytesTransferred = 0L;
                                estimator.totalElapsedTime = 0L;
                                CaptureStates captureStates = estimator.slidingSamples;
                                captureStates.samples.clear();
                                captureStates.sortOrder = -1;
                                captureStates.totalWeight = 0;
                                captureStates.recycledCount = 0;
                            }
                        }
                    }
                }
                return;
            }
        }
        // Only id 16 reaches this point.
        AppComponentFactory appComponentFactory = (AppComponentFactory) this.target;
        try {
            // Sleeps 300 ms on the running thread before cancelling. An interrupt is only reported
            // and the flag is not restored; the cancel still follows.
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            ErrorReporter.DEFAULT.e(e);
        }
        NotificationManager notificationManager = (NotificationManager) appComponentFactory.target;
        if (notificationManager != null) {
            // A missing notification manager skips the cancel.
            notificationManager.cancel(2131231651);
        }
    }
}
