// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package ie;

/** Runs a request that opens a support screen. */
public final class ShowFaqTask implements Runnable {
    private final MainExecutor executor;
    private final Runnable request;

    public ShowFaqTask(MainExecutor executor, Runnable request) {
        this.executor = executor;
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
