/*
 * Resolves, once per TraceContext, the ProcessTrace for the current Android process and keeps it
 * next to the given lambda. If the context has not started, the process is named with
 * Application.getProcessName on API 28 and above, or a name built from the pid below that. It is
 * then stored in RootTrace.defaultProcess, and the context is marked started. Once the context has
 * started, holders reuse the stored process.
 */
package tracing.core;

import app.async.ChannelSignalLambda;
import app.async.CommonUtils;

import android.app.Application;
import android.os.Build;

public final class ProcessHolder extends TraceInitializer {
    public final ChannelSignalLambda init;
    public final ProcessTrace process;

    public ProcessHolder(TraceContext traceContext, ChannelSignalLambda channelSignalLambda) {
        this.init = channelSignalLambda;
        ProcessTrace processTrace;
        if (traceContext.started) {
            processTrace = RootTrace.defaultProcess;
        } else {
            int pid = android.os.Process.myPid();
            String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : CommonUtils.concatStringIntString(pid, "Process pid(", ")");
            // The flag is checked again under the context lock, so two threads that both pass the
            // first check create only one process. Because started is volatile, later callers take
            // the fast path without locking.
            synchronized (traceContext.lock) {
                if (!traceContext.started) {
                    RootTrace.defaultProcess = new ProcessTrace(traceContext, pid, name);
                    traceContext.started = true;
                }
            }
            processTrace = RootTrace.defaultProcess;
        }
        this.process = processTrace;
    }
}
