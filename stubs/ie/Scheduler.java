// Stand-in for part of the Helpshift support SDK (com.helpshift, served only as an obfuscated 4.9.1 aar whose
// internals have other names): the SDK's support screens are not rebuilt; this keeps what the app hands over.
package ie;

/** Holds the SDK's executor. */
public final class Scheduler {
    public static Object executor = new MainExecutor();

    private Scheduler() {
    }
}
