/*
 * A shared singleton ToastHelper whose b, c and o overrides do nothing, for callers that need an
 * instance but no output.
 */
package app.tracing;

import app.toast.ToastHelper;

public final class NoOpLogger extends ToastHelper {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void b(int i, String str, String str2) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void o() {
    }
}
