/*
 * Runs one of many small startup or housekeeping calls, chosen by the integer id given at
 * construction, so one Runnable type can serve many posted tasks. Ids 0 to 18, except 16, each
 * call one static method on an analytics SDK or coroutine-debug class. Id 19 brings the
 * layout-bounds debug setting of every registered LayoutHostView up to date. Id 16 does nothing,
 * and any other id only reads a static field of the alarm scheduler receiver.
 */
package app.init;

import android.os.Build;

import app.collection.ObjectVector;
import app.ui.LayoutDebugFlags;
import app.ui.LayoutHostView;
import app.ui.ViewRefreshTask;

import com.facebook.AccessTokenManager;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kotlin.Unit;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class SdkInitTask implements Runnable {
    /**
     * Chooses the branch in run and never changes, so a task does the same thing each time it
     * runs.
     */
    public final int id;

    public SdkInitTask(int i) {
        this.id = i;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                MetadataIndexer.a();
                return;
            case 1:
                AccessTokenManager.c();
                return;
            case 2:
                AnalyticsUserIDStore.a();
                return;
            case 3:
                AppEventQueue.f();
                return;
            case 4:
                AppEventQueue.c();
                return;
            case 5:
                AppEventsLoggerImpl.Companion.a();
                return;
            case 6:
                UserDataStore.c();
                return;
            case 7:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 8:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 9:
                ActivityLifecycleTracker.e();
                return;
            case 10:
                ActivityLifecycleTracker.f();
                return;
            case 11:
                ActivityLifecycleTracker.a();
                return;
            case 12:
                ModelManager.c();
                return;
            case 13:
                ModelManager.b();
                return;
            case 14:
                ModelManager.a();
                return;
            case 15:
                SuggestedEventsManager.a();
                return;
            case 16:
                // Id 16 does nothing: break leaves the switch and the method ends just as a return
                // would.
                break;
            case 17:
                ANRDetector.a();
                // break here ends the method the same way the return statements in the other cases
                // do.
                break;
            case 18:
                DebugProbesImpl.b();
                return;
            case 19:
                // Propagate the layout-bounds debug setting to every attached view
                ObjectVector views = LayoutHostView.activeViews;
                // The loop runs under the vector's monitor, so it excludes any other code that
                // also synchronizes on activeViews while content and size are read.
                synchronized (views) {
                    int i = 0;
                    // Below API 30 the flag is copied into each view here, and a refresh is posted
                    // only when the value changed. From API 30 every view gets a kind-3 refresh
                    // with no comparison.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] items = views.content;
                        int size = views.size;
                        while (i < size) {
                            LayoutHostView view = (LayoutHostView) items[i];
                            // Read before the setter so the check below can tell whether this call
                            // changed it: false before and true after posts a refresh, while true
                            // both times posts nothing.
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class propertiesClass = LayoutHostView.systemPropertiesClass;
                            view.setShowLayoutBounds(LayoutDebugFlags.isLayoutBoundsEnabled());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                // post queues the refresh on the view's UI thread instead of
                                // running it inline while the lock is held.
                                view.post(new ViewRefreshTask(view, 2));
                            }
                            i++;
                        }
                    } else {
                        Object[] items = views.content;
                        int size = views.size;
                        while (i < size) {
                            LayoutHostView view = (LayoutHostView) items[i];
                            view.post(new ViewRefreshTask(view, 3));
                            i++;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            default:
                // The value is read and then discarded; nothing else happens for unknown ids.
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
