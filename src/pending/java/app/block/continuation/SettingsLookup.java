/*
 * Reads one value from the held worker's preference store each time it is invoked, choosing it by
 * the kind fixed at construction.
 */
package app.block.continuation;

import com.bratetra.alrovio.data.worker.block.TelmeRo;

import kotlin.jvm.functions.Function0;

public final class SettingsLookup implements Function0 {

    public final int kind;
    public final TelmeRo worker;

    public SettingsLookup(TelmeRo worker, int i) {
        this.kind = i;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Yields 0 when no user id is stored; every other kind reads the isCancel entry
                // instead.
                return this.worker.preferences.store.getLong("userId", 0L);
            default:
                return this.worker.preferences.store.getBoolean("isCancel");
        }
    }
}
