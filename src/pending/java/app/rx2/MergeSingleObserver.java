/*
 * Observes one single-value source and plays one of two roles, chosen by the constructor. Variant
 * 0 delivers one success or error to a d0_2 observer. Variant 1 is an inner observer of a
 * ScrollState merge. The AtomicReference it extends holds the upstream Disposable, and DISPOSED
 * marks the end. In variant 1, each signal removes this observer from scrollState.observers and
 * lowers scrollState.active. It then uses scrollState's own counter, so the thread that raises
 * that counter from 0 emits or drains, and every other thread just bumps it and returns.
 */
package app.rx2;

import app.services.ScrollState;

import disposables.Disposable;

import disposal.DisposableHelper;

import errors.NullChecks;

import io.reactivex.rxjava3.core.c0_2;
import io.reactivex.rxjava3.core.d0_2;
import io.reactivex.rxjava3.core.l_2;
import io.reactivex.rxjava3.core.p_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import queues.LinkedArrayQueue;

public final class MergeSingleObserver<T> extends AtomicReference<Disposable> implements c0_2, Disposable, l_2 {

    /**
     * Holds 0 for the d0_2 relay and 1 for a ScrollState member; the chosen constructor sets it
     * and it never changes.
     */
    public final int variant;

    /**
     * Holds a ScrollState or a d0_2, matching variant; each method casts it without a check.
     */
    public final Object target;

    public MergeSingleObserver(ScrollState scrollState) {
        this.variant = 1;
        this.target = scrollState;
    }

    @Override
    public void onComplete() {
        ScrollState scrollState = (ScrollState) this.target;
        AtomicInteger atomicInteger = scrollState.active;
        scrollState.observers.delete(this);
        // On winning the 0 to 1 switch, this thread decides termination itself: if this was the
        // last active source and no values are queued, downstream ends.
        if (scrollState.get() == 0 && scrollState.compareAndSet(0, 1)) {
            boolean done = atomicInteger.decrementAndGet() == 0;
            LinkedArrayQueue queue = (LinkedArrayQueue) scrollState.queue.get();
            if (done && (queue == null || queue.isEmpty())) {
                scrollState.errors.tryTerminateConsumer(scrollState.downstream);
                return;
            } else if (scrollState.decrementAndGet() == 0) {
                return;
            }
        } else {
            // Another thread holds the counter; bumping it makes that thread loop again and see
            // the lower active count.
            atomicInteger.decrementAndGet();
            if (scrollState.getAndIncrement() != 0) {
                return;
            }
        }
        scrollState.drain();
    }

    @Override
    public void onError(Throwable th) {
        ScrollState scrollState = (ScrollState) this.target;
        scrollState.observers.delete(this);
        if (scrollState.errors.tryAddThrowable(th)) {
            // Without delayErrors, the first error cancels the upstream and all sibling observers;
            // with delayErrors the others keep running.
            if (!scrollState.delayErrors) {
                scrollState.upstream.dispose();
                scrollState.observers.dispose();
            }
            scrollState.active.decrementAndGet();
            if (scrollState.getAndIncrement() != 0) {
                return;
            }
            scrollState.drain();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stores the upstream Disposable that dispose() and the variant 0 terminal path later
        // release.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onSuccess(T t) {
        if (this.variant == 0) {
            // The plain get skips the swap once disposed. getAndSet then makes sure one caller
            // sees a live previous value and delivers.
            if (get() != DisposableHelper.DISPOSED) {
                Disposable andSet = getAndSet(DisposableHelper.DISPOSED);
                if (andSet != DisposableHelper.DISPOSED) {
                    try {
                        ((d0_2) this.target).onSuccess(t);
                    } finally {
                        // The upstream is released even if onSuccess throws; null means
                        // onSubscribe never stored one.
                        if (andSet != null) {
                            andSet.dispose();
                        }
                    }
                }
            }
            return;
        }
        ScrollState scrollState = (ScrollState) this.target;
        scrollState.observers.delete(this);
        // With the counter free, the value goes straight to downstream.onNext and is not queued.
        if (scrollState.get() == 0 && scrollState.compareAndSet(0, 1)) {
            scrollState.downstream.onNext(t);
            boolean done = scrollState.active.decrementAndGet() == 0;
            LinkedArrayQueue queue = (LinkedArrayQueue) scrollState.queue.get();
            if (done && (queue == null || queue.isEmpty())) {
                scrollState.errors.tryTerminateConsumer(scrollState.downstream);
                return;
            } else if (scrollState.decrementAndGet() == 0) {
                return;
            }
        } else {
            // While another thread drains, the value is queued for that thread to emit.
            LinkedArrayQueue queue = (LinkedArrayQueue) scrollState.queue.get();
            if (queue == null) {
                // The queue is created lazily. A thread that loses the compareAndSet race drops
                // its own queue and uses the one installed.
                LinkedArrayQueue created = new LinkedArrayQueue(p_2.bufferSize());
                // Spin until either this queue or one set by another thread is installed.
                while (!scrollState.queue.compareAndSet(null, created) && scrollState.queue.get() == null) {
                }
                queue = (LinkedArrayQueue) scrollState.queue.get();
            }
            // offer is synchronized on the queue because several inner observers can reach this
            // point at the same time.
            synchronized (queue) {
                queue.offer(t);
            }
            scrollState.active.decrementAndGet();
            if (scrollState.getAndIncrement() != 0) {
                return;
            }
        }
        scrollState.drain();
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                return MergeSingleObserver.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return DisposableHelper.isDisposed(get());
            default:
                return DisposableHelper.isDisposed(get());
        }
    }

    /**
     * Returns false once a terminal signal has already happened, so the caller can route th
     * elsewhere. A null th is first replaced by a NullPointerException.
     */
    public boolean tryOnError(Throwable th) {
        if (th == null) {
            th = NullChecks.nullPointerException("onError called with a null Throwable.");
        }
        if (get() == DisposableHelper.DISPOSED) {
            return false;
        }
        Disposable andSet = getAndSet(DisposableHelper.DISPOSED);
        if (andSet == DisposableHelper.DISPOSED) {
            return false;
        }
        try {
            ((d0_2) this.target).onError(th);
            return true;
        } finally {
            if (andSet != null) {
                andSet.dispose();
            }
        }
    }

    /**
     * This is the variant 0 constructor, which SourceWrapper uses for the coroutine-backed single.
     */
    public MergeSingleObserver(d0_2 observer) {
        this.variant = 0;
        this.target = observer;
    }
}
