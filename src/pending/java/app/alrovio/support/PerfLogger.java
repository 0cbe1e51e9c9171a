/*
 * Process-wide logger that writes debug, info, warning and error lines under one fixed tag, and
 * only while its enabled flag, which starts false, is true. getInstance builds the single instance
 * lazily with double-checked locking. The constructor likewise creates or reuses the shared
 * SharedHelper instance under a class lock. The formatting variants build their message with
 * String.format in Locale.ENGLISH, so output looks the same whatever the device locale.
 */
package app.alrovio.support;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    public static volatile PerfLogger instance;
    public final SharedHelper delegate;
    public boolean enabled = false;

    public PerfLogger() {
        SharedHelper helper;
        // Locks on the SharedHelper class so that concurrent constructions end up sharing one
        // SharedHelper.
        synchronized (SharedHelper.class) {
            if (SharedHelper.instance == null) {
                SharedHelper.instance = new SharedHelper();
            }
            helper = SharedHelper.instance;
        }
        delegate = helper;
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String str) {
        if (this.enabled) {
            this.delegate.getClass();
            Log.d("FirebasePerformance", str);
        }
    }

    public final void debugf(String str, Object... objArr) {
        if (this.enabled) {
            // Formatting runs only when logging is enabled, so disabled calls skip its cost; a
            // pattern that does not match its arguments throws an IllegalFormatException here.
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.d("FirebasePerformance", format);
        }
    }

    public final void errorf(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.e("FirebasePerformance", format);
        }
    }

    public final void infof(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.i("FirebasePerformance", format);
        }
    }

    public final void warn(String str) {
        if (this.enabled) {
            this.delegate.getClass();
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warnf(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            this.delegate.getClass();
            Log.w("FirebasePerformance", format);
        }
    }
}
