// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package ie;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's UI requests on the main thread. */
public final class MainExecutor {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
