/*
 * Holds the single shared ProcessTracer. The first holder created against an open root builds it
 * with the current pid and process name. Holders built after that reuse it, and the root's closed
 * flag records that creation has happened.
 */
package app.tracing;

import android.app.Application;
import android.os.Build;
import android.os.Process;

import app.menu.OptionConverter;

import kotlin.Unit;

public final class ProcessTracerHolder extends TracerHolder {
    public final OptionConverter factory;
    public final ProcessTracer process;

    public ProcessTracerHolder(TracerRoot rootKey, OptionConverter factory) {
        this.factory = factory;
        ProcessTracer processTracer;
        if (rootKey.closed) {
            processTracer = TraceRoot.processTracer;
        } else {
            int myPid = Process.myPid();
            // API 28 and newer ask the platform for the process name; older releases build a label
            // that includes the pid.
            String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName()
                    : android.support.v4.media.session.a_2.i(myPid, "Process pid(", ")");
            // Only the first holder creates the shared process tracer
            synchronized (rootKey.lock) {
                // Checked again under the lock because another thread may have built the tracer
                // after the unlocked check; without this, two tracers could replace each other.
                if (!rootKey.closed) {
                    TraceRoot.processTracer = new ProcessTracer(rootKey, myPid, processName);
                    rootKey.closed = true;
                }
                Unit unit = Unit.INSTANCE;
            }
            processTracer = TraceRoot.processTracer;
        }
        this.process = processTracer;
    }
}
