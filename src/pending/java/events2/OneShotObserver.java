package events2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.j0_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each time the source's flag is set to true, only one onChanged call gets through, even across
 * threads. Values that arrive while the flag is false are dropped.
 */
public final class OneShotObserver implements Observer {
    public final j0_2 source;
    public final Observer observer;

    public OneShotObserver(j0_2 source, Observer observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object t) {
        // Forwards the value only while the pending flag is set, clearing it on the way
        if (((AtomicBoolean) this.source.m)
            .compareAndSet(true, false)) {
            this.observer.onChanged(t);
        }
    }
}
