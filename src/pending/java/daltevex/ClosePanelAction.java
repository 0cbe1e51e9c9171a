/*
 * Deferred action that closes the panel of a presenter's view.
 */
package daltevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosePanelAction implements Function0 {
    public final int kind;
    public final LikeDisagreesPresenter owner;

    public ClosePanelAction(LikeDisagreesPresenter likeDisagreesPresenter, int i) {
        this.kind = i;
        this.owner = likeDisagreesPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both kinds do the same thing: fetch the view from the presenter at call time, close its
        // panel and return Unit.
        switch (this.kind) {
            case 0:
                this.owner.getView().closePanel();
                return Unit.INSTANCE;
            default:
                this.owner.getView().closePanel();
                return Unit.INSTANCE;
        }
    }
}
