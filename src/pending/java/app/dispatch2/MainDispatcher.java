/*
 * Pairs a main-looper Handler with a background path built on the supplied Executor. post runs
 * work through a ProfileUpdateTask that wraps that executor. The same wrapper backs the coroutine
 * dispatcher and scope, so coroutines and posted runnables share one pool.
 */
package app.dispatch2;

import app.dispatch.ProfileUpdateTask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;

public final class MainDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kind 0 makes this executor post to the handler field above, which is read only when execute
     * is called.
     */
    public final HandlerExecutor executor = new HandlerExecutor(this, 0);
    public final ProfileUpdateTask pool;
    public final CoroutineDispatcher dispatcher;
    public final CoroutineScope scope;

    public MainDispatcher(Executor executor) {
        ProfileUpdateTask profileUpdateTask = new ProfileUpdateTask(executor);
        this.pool = profileUpdateTask;
        this.dispatcher = ExecutorsKt.from(profileUpdateTask);
        ExecutorsKt.from(new ProfileUpdateTask(executor));
        this.scope = CoroutineScopeKt.CoroutineScope(this.dispatcher);
    }

    public final void post(Runnable runnable) {
        this.pool.execute(runnable);
    }
}
