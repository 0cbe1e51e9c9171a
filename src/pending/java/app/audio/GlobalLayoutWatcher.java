package app.audio;

import android.view.ViewTreeObserver;

import common.AppContextHolder;
import search.SearchCallbackHandler;

/**
 * Reports visibility changes of the activity, skipping layout passes that change nothing.
 */
public final class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GlobalLayoutObserver container;
    public boolean lastVisible;

    public GlobalLayoutWatcher(GlobalLayoutObserver globalLayoutObserver) {
        this.container = globalLayoutObserver;
        // The starting value is taken now, so the first callback fires only on a real change.
        this.lastVisible = AppContextHolder.isVisible(globalLayoutObserver.activity);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        GlobalLayoutObserver globalLayoutObserver = this.container;
        boolean visible = AppContextHolder.isVisible(globalLayoutObserver.activity);
        // Layout fires often, and this avoids repeated callbacks.
        if (visible == this.lastVisible) {
            return;
        }
        SearchCallbackHandler searchCallbackHandler = globalLayoutObserver.callback;
        if (visible) {
            searchCallbackHandler.invoke(Boolean.TRUE);
        } else if (!visible) {
            searchCallbackHandler.invoke(Boolean.FALSE);
        }
        // Updated after the callback, so a throwing callback leaves it stale.
        this.lastVisible = visible;
    }
}
