/*
 * Packs many small deferred actions into one Runnable. Each instance stores an integer kind and a
 * single target object, and run() switches on the kind, casts the target to the class that kind
 * expects and performs the action. Kinds 0 to 28 have their own cases, and any other kind treats
 * the target as a DatabaseWorker. The target's runtime class must match the kind, or the cast
 * throws ClassCastException when the task runs rather than when it is built.
 */
package app.coroutine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.z_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r0_2;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import analytics.EventData;
import analytics.EventDispatcher;

import app.async.AsyncAction;
import app.controller.DiscardClickListener;
import app.controller.ExternalMessageException;
import app.controller.NotificationPresenter;
import app.controller.PurchaseCancelResult;
import app.gesture.GestureState;
import app.player.EmailAddressSelectDialogFragment;
import app.player.PlayerController;
import app.player.PlayerState;

import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV8Plus;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.listitem.ListItemLayout;

import compat.BundleCompat;

import database.DatabaseWorker;

import media.HandlerWrapper;
import media.Logger;
import media.MessageWrapper;
import media.PlayerConstants;
import media.SessionUpdate;
import media.ThreadHandle;

import request.RequestSink;

import streams.StreamCloser;

import touch.TouchHelper;

import util.ViewUtils;

import views.ViewWrapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.Semaphore;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch taken in run(). It is fixed at construction.
     */
    public final int type;
    /**
     * Argument for the action, whose class depends on type. For kind 5 it holds the
     * PurchaseCancelResult.
     */
    public final Object target;

    /**
     * Builds a kind 4 task, which dispatches event 1034 through the listener's dispatcher.
     */
    public DispatchRunnable(DiscardClickListener target, int type) {
        this.type = 4;
        this.target = target;
    }

    /**
     * General constructor. The caller must pair each kind with a target of the class that run()
     * casts to for that kind.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a kind 5 task. Only the message is kept, so delivery goes to message.target and the
     * listener argument is not stored.
     */
    public DispatchRunnable(DiscardClickListener target, PurchaseCancelResult message) {
        this.type = 5;
        this.target = message;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0:
                // Kind 0 hands the target to CoinFlowStep's static advance.
                CoinFlowStep.advance((CoinFlowStep) target);
                break;
            case 1: {
                GestureState state = (GestureState) target;
                // Clears the posted flag first, so the check below can post the gesture's runnable
                // again while the touch helper is still active.
                state.posted = false;
                ListItemLayout view = (ListItemLayout) state.target;
                TouchHelper touchHelper = view.c;
                // While the touch helper reports active, the gesture is posted back to the view's
                // queue and this repeats on each run until it is no longer active. Otherwise, when
                // the view's x field equals 2, the stored coordinates are passed to h.
                if (touchHelper != null && touchHelper.isActive()) {
                    int x = state.x;
                    int y = state.y;
                    state.x = x;
                    state.y = y;
                    if (!state.posted) {
                        // The posted guard keeps at most one pending copy on the view's queue.
                        view.post((DispatchRunnable) state.runnable);
                        state.posted = true;
                    }
                } else if (view.x == 2) {
                    view.h(state.x, state.y);
                }
                break;
            }
            case 2: {
                r0_2 owner = (r0_2) target;
                b0_2 registry = owner.s;

                // Kind 2: when e is zero, p is set and ON_PAUSE goes to the registry before the
                // stop check runs.
                if (owner.e == 0) {
                    owner.p = true;
                    registry.e(q_2.ON_PAUSE);
                }

                // ON_STOP needs c at zero and p already true, so a stop is sent only once p has
                // been set, either just above or by an earlier run.
                if (owner.c == 0 && owner.p) {
                    registry.e(q_2.ON_STOP);
                    owner.q = true;
                }
                break;
            }
            case 3: {
                NotificationPresenter presenter = (NotificationPresenter) target;
                z_2 audioSession = presenter.audioSession;
                Context context = presenter.context;
                String audioTag = PlayerConstants.audioTag;
                // Kind 3 asks the platform AudioManager for a new audio session id and maps its
                // error value -1 to 0.
                int sessionId = BundleCompat.getAudioManager(context).generateAudioSessionId();
                if (sessionId == -1) {
                    sessionId = 0;
                }

                Looper looper = Looper.myLooper();
                Object currentId;
                // Reads the current id from the side that belongs to the calling thread. It reads
                // f on d's looper; otherwise it passes the c-looper check to checkStateFlag and
                // reads g.
                if (looper == ((HandlerWrapper) audioSession.d).handler.getLooper()) {
                    currentId = audioSession.f;
                } else {
                    ViewUtils.checkStateFlag(looper == ((HandlerWrapper) audioSession.c).handler.getLooper());
                    currentId = audioSession.g;
                }

                // Work happens only when the id changed. In that case g takes the new id, a
                // SessionUpdate is posted to d's handler, and message 40 carrying the id goes to
                // the presenter's handler.
                if (((Integer) currentId).intValue() != sessionId) {
                    Integer newId = (Integer) (audioSession.g = sessionId);
                    SessionUpdate update = new SessionUpdate(0, audioSession, newId);
                    HandlerWrapper primaryHandler = (HandlerWrapper) audioSession.d;
                    // Skips posting to a handler whose looper thread is no longer alive.
                    if (primaryHandler.handler.getLooper().getThread().isAlive()) {
                        primaryHandler.post(update);
                    }

                    HandlerWrapper handlerWrapper = presenter.handlerHolder.handlerWrapper;
                    MessageWrapper messageWrapper = handlerWrapper.obtainMessage(40, sessionId, 0);
                    Handler handler = handlerWrapper.handler;
                    Message message = messageWrapper.message;
                    // Sending at the front of the queue lets the new id be handled before messages
                    // already waiting. The wrapper is released once its Message has been handed to
                    // the handler.
                    handler.sendMessageAtFrontOfQueue(message);
                    messageWrapper.release();
                }
                break;
            }
            case 4: {
                EventDispatcher dispatcher = ((DiscardClickListener) target).dispatcher;
                // Kind 4 dispatches event 1034 with an AsyncAction(29) payload through the
                // listener's dispatcher.
                dispatcher.dispatch(dispatcher.obtain(), 1034, new AsyncAction(29));
                break;
            }
            case 5: {
                PurchaseCancelResult message = (PurchaseCancelResult) target;
                try {
                    // Acquires and releases the message's monitor before delivery
                    synchronized (message) {
                    }
                    try {
                        // The finally block marks the message processed even when handleMessage
                        // throws.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                    break;
                } catch (ExternalMessageException exception) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
            }
            case 6: {
                DefaultTimeBar baseTimeBar = (DefaultTimeBar) target;
                // Kinds 6 to 8 each make one call on a player UI view: d(false) on the time bar,
                // s() on the control view, and invalidate on the player view.
                baseTimeBar.d(false);
                break;
            }
            case 7: {
                PlayerControlView controlView = (PlayerControlView) target;
                controlView.s();
                break;
            }
            case 8:
                ((PlayerView) target).invalidate();
                break;
            case 9: {
                EventDispatcher dispatcher = (EventDispatcher) target;
                // Kind 9 dispatches event 1028 and then flushes the dispatcher's sink.
                dispatcher.dispatch(dispatcher.obtain(), 1028, new EventData(9));
                dispatcher.sink.flush();
                break;
            }
            case 10:
                // Kinds 10 to 23 each pass the target, cast to the expected class, to one static
                // method of the class named in the call.
                AppEventQueue.b((FlushReason) target);
                break;
            case 11:
                UserDataStore.a((Bundle) target);
                break;
            case 12:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) target);
                break;
            case 13:
                CodelessMatcher.a((CodelessMatcher) target);
                break;
            case 14:
                InAppPurchaseBillingClientWrapperV8Plus.a((InAppPurchaseBillingClientWrapperV8Plus.QueryResultCallback) target);
                break;
            case 15:
                CancellationTokenSource.h((CancellationTokenSource) target);
                break;
            case 16:
                Task.Companion.f((TaskCompletionSource) target);
                break;
            case 17:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) target);
                break;
            case 18:
                FetchedAppGateKeepersManager.b((FetchedAppGateKeepersManager.Callback) target);
                break;
            case 19:
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) target);
                break;
            case 20:
                FileLruCache.a((File[]) target);
                break;
            case 21:
                FileLruCache.b((FileLruCache) target);
                break;
            case 22:
                DeviceAuthDialog.w0((DeviceAuthDialog) target);
                break;
            case 23:
                ToolTipPopup.a((ToolTipPopup) target);
                break;
            case 24: {
                // Kind 24 removes the wrapped view from its parent. A view whose parent is null or
                // is not a ViewGroup is left where it is.
                View view = ((ViewWrapper) target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                break;
            }
            // Kind 25 releases the player controller.
            case 25:
                ((PlayerController) target).release();
                break;
            case 26: {
                ThreadHandle handle = (ThreadHandle) target;
                // Kind 26 posts only when it runs on the handle's own thread. On any other thread
                // it does nothing.
                if (Thread.currentThread() == handle.thread) {
                    handle.post(-1, new com.facebook.appevents.b_2(18));
                }
                break;
            }
            case 27: {
                PlayerState state = (PlayerState) target;
                // Kind 27: once lastUpdate reaches 300000, the fragment's needsRefresh is set and
                // lastUpdate is reset to 0, so the flag is raised again only after it climbs back
                // to 300000.
                if (state.lastUpdate >= 300000L) {
                    ((EmailAddressSelectDialogFragment) state.fragmentRef.fragment).needsRefresh = true;
                    state.lastUpdate = 0L;
                }
                break;
            }
            case 28:
                // Kind 28 closes the byte stream through StreamCloser.
                StreamCloser.close((ByteArrayInputStream) target);
                break;
            default: {
                // Any other kind is a DatabaseWorker step. It takes one semaphore permit, submits
                // the source's next item to the sink and gives the permit back, so steps sharing
                // the semaphore can submit at the same time only up to its permit count.
                DatabaseWorker worker = (DatabaseWorker) target;
                Semaphore semaphore = worker.semaphore;
                RequestSink sink = worker.sink;
                // A null sink skips the step without touching the semaphore.
                if (sink != null) {
                    boolean acquired = false;
                    try {
                        semaphore.acquire();
                        // acquired is set only after acquire returns, so an interrupt while
                        // waiting does not release a permit that was never taken.
                        acquired = true;
                        sink.submit(worker.source.next());
                    } catch (InterruptedException ignored) {
                        // Restores the interrupt status that InterruptedException cleared, so code
                        // later on this thread can still see it.
                        Thread.currentThread().interrupt();
                    } finally {
                        if (acquired) {
                            semaphore.release();
                        }
                    }
                }
            }
        }
    }
}
