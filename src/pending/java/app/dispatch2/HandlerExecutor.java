/*
 * Adapts two kinds of target to Executor, chosen by the kind code fixed at construction: kind 0
 * posts to a MainDispatcher's main-thread Handler, and any other kind hands a wrapped runnable to
 * a plain Executor.
 */
package app.dispatch2;

import com.google.common.util.concurrent.o0_2;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((MainDispatcher) this.target).handler.post(runnable);
                return;
            default:
                ((Executor) this.target).execute(new o0_2(runnable, 2));
                return;
        }
    }
}
