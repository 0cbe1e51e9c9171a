package app.livedata;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Several wrappers may share one source; whichever clears the pending flag first is the only one
 * that gets that value.
 */
public final class OneShotObserver implements k0_2 {

    public final i0_2 source;
    public final k0_2 observer;

    public OneShotObserver(i0_2 source, k0_2 observer) {
        this.source = source;
        this.observer = observer;
    }

    // Passes the value on only while the source's pending flag is still set, clearing it.
    @Override
    public final void a(Object value) {
        if (((AtomicBoolean) this.source.m).compareAndSet(true, false)) {
            this.observer.a(value);
        }
    }
}
