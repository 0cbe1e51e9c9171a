/*
 * Moves delivery of a single result onto a scheduler: a success or error is stored, this Runnable
 * is scheduled, and run hands the stored outcome downstream on the scheduler's thread.
 */
package app.rx2;

import disposables.Disposable;

import disposal.DisposableHelper;

import io.reactivex.rxjava3.core.a0_2;
import io.reactivex.rxjava3.core.d0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledSingleObserver<T> extends AtomicReference<Disposable> implements d0_2, Disposable, Runnable {

    public final d0_2 downstream;

    public final a0_2 scheduler;

    /**
     * These are written before scheduleDirect and read later in run.
     */
    public T value;
    public Throwable error;

    public ScheduledSingleObserver(d0_2 downstream, a0_2 scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        // The scheduled task replaces the upstream Disposable in this reference, so dispose() now
        // targets the pending delivery.
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The downstream gets this object as its Disposable only when setOnce accepts the first
        // upstream.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(T t) {
        this.value = t;
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void run() {
        // A non-null error takes precedence; otherwise value is delivered, even if it is null.
        Throwable th = this.error;
        d0_2 observer = this.downstream;
        if (th != null) {
            observer.onError(th);
        } else {
            observer.onSuccess(this.value);
        }
    }
}
