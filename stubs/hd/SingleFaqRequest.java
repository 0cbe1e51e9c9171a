// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package hd;

import android.app.Activity;
import java.util.Map;

/** A request to open one FAQ with the given options. */
public final class SingleFaqRequest implements Runnable {
    private final Activity activity;
    public final String faqId;
    public final Map<String, Object> options;

    public SingleFaqRequest(Activity activity, String faqId, Map<String, Object> options) {
        this.activity = activity;
        this.faqId = faqId;
        this.options = options;
    }

    @Override
    public void run() {
        HelpShiftApi.showSingleFAQ(activity, faqId);
    }
}
