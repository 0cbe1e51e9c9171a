/*
 * ThreadTrace subclass that adds nothing; RootTrace builds the one shared empty thread from it.
 */
package tracing.core;

public final class EmptyThread extends ThreadTrace {

    public EmptyThread(long j, long j2, String str, ProcessTrace processTrace) {
        super(j, j2, str, processTrace);
    }
}
