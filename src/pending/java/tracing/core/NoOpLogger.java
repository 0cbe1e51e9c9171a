/*
 * Shared AppContextHolder subclass whose d, e and l overrides all do nothing, so calls through it
 * have no effect.
 */
package tracing.core;

import a.AppContextHolder;

public final class NoOpLogger extends AppContextHolder {
    public static final NoOpLogger instance = new NoOpLogger();

    @Override
    public final void d(int i, String str, String str2) {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void l() {
    }
}
