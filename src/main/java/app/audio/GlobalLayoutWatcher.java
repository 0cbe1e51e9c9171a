/*
 * Turns global layout passes into visibility change events. On each pass it asks AppContextHolder
 * whether the observer's activity shows its content, and it calls the observer's callback with the
 * new value only when that value differs from the last one recorded.
 */
package app.audio;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.AppContextHolder;

public final class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GlobalLayoutObserver container;
    public boolean lastVisible;

    public GlobalLayoutWatcher(GlobalLayoutObserver globalLayoutObserver) {
        this.container = globalLayoutObserver;
        // The value is taken at construction, so the first layout pass reports nothing unless
        // visibility has already changed since then.
        this.lastVisible = AppContextHolder.isContentShown(globalLayoutObserver.getActivity());
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        GlobalLayoutObserver globalLayoutObserver = this.container;
        boolean visible = AppContextHolder.isContentShown(globalLayoutObserver.getActivity());
        if (visible == this.lastVisible) {
            return;
        }
        Function1<Boolean, Unit> callback = globalLayoutObserver.getCallback();
        if (visible) {
            callback.invoke(Boolean.TRUE);
        } else if (!visible) {
            callback.invoke(Boolean.FALSE);
        }
        // The new value is recorded after the callback runs, so later passes with the same
        // visibility stay silent.
        this.lastVisible = visible;
    }
}
