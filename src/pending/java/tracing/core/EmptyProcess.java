/*
 * Process node for the root's empty process, with pid -1 and a fixed name; every thread lookup
 * returns the shared RootTrace.emptyThread and creates nothing.
 */
package tracing.core;

public final class EmptyProcess extends ProcessTrace {
    public final RootTrace root2;

    public EmptyProcess(RootTrace rootTrace) {
        super(rootTrace, -1, "Empty Process");
        this.root2 = rootTrace;
    }

    @Override
    public final ThreadTrace getOrCreateThread(long j, long j2, String str) {
        return RootTrace.emptyThread;
    }
}
