/*
 * Holds shared helper instances built once when the class loads, plus two argument checks that
 * reject a non-positive count with an IllegalArgumentException naming the argument.
 */
package functions;

import activity.ActivityTypeResolver;
import app.support.AnalyticsEvent;
import app.bridge.ListenerHub;
import notification.NotificationLogger;
import app.alrovio.support.SharedHelper;
import app.task.Scheduler;

public abstract class Schedulers {
    public static final ActivityTypeResolver bufferPool = new ActivityTypeResolver(12);
    public static final Scheduler timeout = new Scheduler(2);
    public static final NotificationLogger retryPolicy = new NotificationLogger(11);
    public static final AnalyticsEvent lazyInit = new AnalyticsEvent(12);
    public static final SharedHelper noOpTracker = new SharedHelper();
    public static final NotificationLogger threadFactory = new NotificationLogger(12);
    public static final ListenerHub clock = new ListenerHub(12);
    /**
     * emptySupplier yields null from get.
     */
    public static final NullSupplier emptySupplier = new NullSupplier();
    public static final AnalyticsEvent scheduler = new AnalyticsEvent(13);

    /**
     * Zero is rejected as well as negatives; for example checkPositive(0, "bufferSize") throws
     * with message "bufferSize > 0 required but it was 0".
     */
    public static void checkPositive(int capacityHint, String name) {
        if (capacityHint <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + capacityHint);
        }
    }

    /**
     * Same check for long values, so hints beyond the int range are checked without truncation.
     */
    public static void checkPositiveLong(long capacityHint, String name) {
        if (capacityHint <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + capacityHint);
        }
    }
}
