// Stand-in for part of the Helpshift support SDK (com.helpshift, served only as an obfuscated 4.9.1 aar whose
// internals have other names): the SDK's support screens are not rebuilt; this keeps what the app hands over.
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
