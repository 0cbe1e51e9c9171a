/*
 * Reads one value from a TelmeRo worker's input data on each invoke. Index 0 returns the userId
 * long, and any other index returns the isCancel boolean.
 */
package app.telmero.coroutine;

import com.bratetra.alrovio.data.worker.block.TelmeRo;

import kotlin.jvm.functions.Function0;

public final class TelmeRoSupplier implements Function0 {
    public final int index;
    public final TelmeRo worker;

    public TelmeRoSupplier(TelmeRo telmeRo, int index) {
        this.index = index;
        this.worker = telmeRo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // A missing userId key yields 0; the primitive is boxed because invoke returns
                // Object.
                return this.worker.params.inputData.getLong("userId", 0L);
            default:
                return this.worker.params.inputData.getBoolean("isCancel");
        }
    }
}
