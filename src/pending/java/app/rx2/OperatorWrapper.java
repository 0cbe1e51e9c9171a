/*
 * Subscribes its source with a wrapper observer built from the downstream observer and the stored
 * mapper. The fields are final and each subscription builds a fresh wrapper, so subscribers share
 * no state.
 */
package app.rx2;

import app.questiondetail.CylaVanHandler;
import app.questiondetail.SearchResultConsumer;

import functions.MapFunction;

import io.reactivex.rxjava3.core.b0_2;
import io.reactivex.rxjava3.core.d0_2;

import steps.CoinFlowStep;

/**
 * Variant 0 uses a CoinFlowStep and requires the mapper to be a CylaVanHandler; any other
 * variant uses a SearchResultConsumer.
 */
public final class OperatorWrapper extends b0_2 {

    public final int variant;

    public final MapFunction mapper;

    public final b0_2 source;

    /**
     * The int chooses the branch in c and never changes afterwards.
     */
    public OperatorWrapper(b0_2 source, MapFunction mapFunction, int i2) {
        this.variant = i2;
        this.mapper = mapFunction;
        this.source = source;
    }

    @Override
    public final void c(d0_2 observer) {
        switch (this.variant) {
            case 0:
                // c runs once per subscription. The wrapper receives the downstream observer and
                // the mapper, then subscribes to source through b.
                CoinFlowStep coinFlowStep = new CoinFlowStep(observer, (CylaVanHandler) this.mapper, 2);
                this.source.b(coinFlowStep);
                return;
            default:
                SearchResultConsumer searchResultConsumer = new SearchResultConsumer(observer, this.mapper, 15);
                this.source.b(searchResultConsumer);
                return;
        }
    }
}
