/*
 * Deferred supplier of view model support objects from a SendGiftActivity. The kind chosen at
 * construction fixes which object every call returns.
 */
package gift;

import com.bratetra.alrovio.ui.gift.send.SendGiftActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreSupplier implements Function0 {

    public final int kind;
    public final SendGiftActivity activity;

    public ActivityStoreSupplier(SendGiftActivity sendGiftActivity, int kind) {
        this.kind = kind;
        this.activity = sendGiftActivity;
    }

    // kind 0 supplies the view model store, any other kind the default creation extras
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call asks the activity again rather than caching the result.
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
