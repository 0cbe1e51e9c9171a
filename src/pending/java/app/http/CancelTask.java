/*
 * A CoinStoreFragment whose onCancel cancels the HttpCall given to its constructor.
 */
package app.http;

import timeout.CoinStoreFragment;

public final class CancelTask extends CoinStoreFragment {

    public final HttpCall call;

    public CancelTask(HttpCall call) {
        this.call = call;
    }

    @Override
    public final void onCancel() {
        this.call.cancel();
    }

}
