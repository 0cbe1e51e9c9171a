// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package he;

import ea.HelpShiftSdk;

/** Holds the one SDK instance. */
public final class HelpShiftHolder {
    public static Object sdk = new HelpShiftSdk();

    private HelpShiftHolder() {
    }

    public static boolean isInstalled() {
        return sdk != null;
    }
}
