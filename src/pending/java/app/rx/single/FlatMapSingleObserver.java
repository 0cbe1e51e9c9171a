/*
 * Observer with two modes picked by the constructor: kind 0 wraps a downstream observer, and kind
 * 1 reports to a flat-map parent. As an AtomicReference it holds its upstream disposable, set in
 * onSubscribe and replaced by DISPOSED when it terminates. The success, completion and error
 * callbacks each remove this observer from the parent and decrement parent.r. Each then ends
 * either in parent.s.d(parent.e) or in parent.a(). tryOnError is the error path
 * SingleSourceCreator uses when starting a source fails.
 */
package app.rx.single;

import io.reactivex.rxjava3.core.d0_2;
import io.reactivex.rxjava3.core.e0_2;
import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.core.p_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import ls.j2_2;

import rs.e_2;

import us.h_2;

import cs.c_2;
import zr.a_2;

// Kind 0 emits into a single observer; kind 1 is the inner observer of a flat-map parent.
public final class FlatMapSingleObserver extends AtomicReference implements d0_2, a_2, l {
    /**
     * Downstream observer for kind 0, parent for kind 1; each method casts it to the type its kind
     * implies.
     */
    public final Object target;
    public final int kind;

    /**
     * Kind 0 constructor; SingleSourceCreator hands this object to its observer's onSubscribe
     * before running the source.
     */
    public FlatMapSingleObserver(e0_2 downstream) {
        super();
        this.kind = 0;
        this.target = downstream;
    }

    /**
     * Delivers th to the downstream at most once and returns true only for that call. It returns
     * false when already disposed, so the caller can route the error elsewhere.
     */
    public boolean tryOnError(Throwable th) {
        if (th == null) {
            // A null throwable is replaced by one built from a fixed message, so onError never
            // receives null.
            th = e_2.b("onError called with a null Throwable.");
        }
        Object current = get();
        c_2 disposed = c_2.DISPOSED;
        // The plain get() check skips the write when already disposed; getAndSet then settles a
        // race so only one caller sees a non-DISPOSED previous value.
        if (!(current == disposed) && (current = (a_2) getAndSet(disposed)) != disposed) {
            try {
                ((e0_2) this.target).onError(th);
                // The previous upstream disposable is disposed after onError returns, and also
                // when onError throws, before the exception is rethrown.
                if (current != null) {
                    ((a_2) current).dispose();
                }
                return true;
            } catch (Throwable th2) {
                if (current != null) {
                    ((a_2) current).dispose();
                }
                throw th2;
            }
        }
        return false;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                c_2.a(this);
                return;
            default:
                c_2.a(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return c_2.b((a_2) get());
            default:
                return c_2.b((a_2) get());
        }
    }

    /**
     * If this call moves the parent from 0 to 1, it decrements parent.r. If that reaches 0 and the
     * buffer is null or empty, it calls parent.s.d(parent.e) and stops. Otherwise it decrements
     * the parent and continues to parent.a() only if the result is not 0.
     */
    @Override
    public void onComplete() {
        int noneActive;
        j2_2 parent = (j2_2) this.target;
        AtomicInteger atomicInteger = parent.r;
        parent.q.b(this);
        if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            if (atomicInteger.decrementAndGet() == 0) {
                noneActive = 1;
            } else {
                noneActive = 0;
            }
            AtomicReference atomicReference = parent.u;
            h_2 queue = (h_2) atomicReference.get();
            if (noneActive != 0 && (queue == null || queue.isEmpty())) {
                parent.s.d(parent.e);
                return;
            } else if (parent.decrementAndGet() == 0) {
                return;
            }
        } else {
            // The parent was not at 0, so the increment records extra work, and only a caller that
            // saw 0 goes on to parent.a().
            atomicInteger.decrementAndGet();
            if (parent.getAndIncrement() != 0) {
                return;
            }
        }
        parent.a();
    }

    /**
     * Proceeds only when parent.s.a(th) returns true; when parent.p is false it also disposes
     * parent.v and parent.q before decrementing parent.r.
     */
    @Override
    public void onError(Throwable th) {
        j2_2 parent = (j2_2) this.target;
        parent.q.b(this);
        if (parent.s.a(th)) {
            if (!parent.p) {
                parent.v.dispose();
                parent.q.dispose();
            }
            parent.r.decrementAndGet();
            if (parent.getAndIncrement() == 0) {
                parent.a();
            }
        }
    }

    @Override
    public void onSubscribe(a_2 disposable) {
        c_2.e(this, disposable);
    }

    /**
     * Same shape as onComplete, but the fast path emits obj through parent.e.onNext, while the
     * contended path buffers it.
     */
    @Override
    public void onSuccess(Object obj) {
        int noneActive;
        j2_2 parent = (j2_2) this.target;
        parent.q.b(this);
        if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            parent.e.onNext(obj);
            if (parent.r.decrementAndGet() == 0) {
                noneActive = 1;
            } else {
                noneActive = 0;
            }
            h_2 queue = (h_2) parent.u.get();
            if (noneActive != 0 && (queue == null || queue.isEmpty())) {
                parent.s.d(parent.e);
                return;
            } else if (parent.decrementAndGet() == 0) {
                return;
            }
        } else {
            AtomicReference atomicReference = parent.u;
            h_2 pending = (h_2) atomicReference.get();
            created:
            {
                // The buffer is created lazily: compareAndSet from null installs exactly one
                // instance, and a caller that loses the race uses the winner's buffer instead.
                if (pending == null) {
                    pending = new h_2(p_2.bufferSize());
                    do {
                        if (atomicReference.compareAndSet(null, pending)) {
                            break created;
                        }
                    } while (atomicReference.get() == null);
                    pending = (h_2) atomicReference.get();
                }
            }
            // Offers are serialized on the buffer's monitor because several observers sharing this
            // parent may add to it.
            synchronized (pending) {
                pending.offer(obj);
            }
            parent.r.decrementAndGet();
            if (parent.getAndIncrement() != 0) {
                return;
            }
        }
        parent.a();
    }

    @Override
    public String toString() {
        // Kind 0 wraps AtomicReference's text of the held value with the class name; kind 1
        // returns that text alone.
        switch (this.kind) {
            case 0:
                return FlatMapSingleObserver.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }

    public FlatMapSingleObserver(j2_2 parent) {
        super();
        this.kind = 1;
        this.target = parent;
    }
}
