/*
 * Moves a single result onto a scheduler. onSuccess or onError stores the outcome in a field, then
 * schedules this object with scheduleDirect, and run later passes the outcome to the downstream.
 * The object is also the downstream's disposable.
 */
package app.rx.single;

import io.reactivex.rxjava3.core.b0_2;
import io.reactivex.rxjava3.core.e0_2;

import java.util.concurrent.atomic.AtomicReference;

import cs.c_2;
import zr.a_2;

public final class ObserveOnSingle extends AtomicReference implements e0_2, a_2, Runnable {
    public final e0_2 downstream;
    public final b0_2 scheduler;
    public Object value;
    public Throwable error;

    public ObserveOnSingle(e0_2 downstream, b0_2 scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        c_2.a(this);
    }

    @Override
    public final boolean isDisposed() {
        return c_2.b((a_2) get());
    }

    @Override
    public final void onError(Throwable th) {
        // Stored before scheduling so that run, on the scheduler's thread, reads it; the handle
        // returned by scheduleDirect is passed to c_2.c.
        this.error = th;
        c_2.c(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void onSubscribe(a_2 disposable) {
        // Forwards itself downstream only when c_2.e returns true for the new disposable.
        if (c_2.e(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.value = obj;
        c_2.c(this, this.scheduler.scheduleDirect(this));
    }

    // Delivers the stored result or error on the scheduler's thread.
    @Override
    public final void run() {
        Throwable th = this.error;
        e0_2 observer = this.downstream;
        // A non-null error wins; otherwise value is delivered, even when it is null.
        if (th != null) {
            observer.onError(th);
        } else {
            observer.onSuccess(this.value);
        }
    }
}
