/*
 * Runs one call as a scheduled task and puts its result on the dispatcher's responses queue, but
 * only while the call is still in queuedAsyncCalls. The task returns -1 after one run.
 */
package app.http;

import scheduling.ScheduledTask;

public final class CacheWriteTask extends ScheduledTask {

    public final Call2 call;
    public final FeedFilterDialog dispatcher;

    public CacheWriteTask(String name, Call2 call, FeedFilterDialog dispatcher) {
        super(name);
        this.call = call;
        this.dispatcher = dispatcher;
    }

    @Override
    public final long execute() {
        try {
            RouteSelection response;
            Call2 asyncCall = this.call;
            try {
                response = asyncCall.execute();
            } catch (Throwable t) {
                // A throwing call still produces a result, built from the call, the throwable and
                // the code 2, so the queue check below runs either way.
                response = new RouteSelection(asyncCall, t, 2);
            }
            FeedFilterDialog dispatcher = this.dispatcher;
            // If the call has already left queuedAsyncCalls, its result is dropped.
            if (dispatcher.queuedAsyncCalls.contains(asyncCall)) {
                dispatcher.responses.put(response);
            }
            return -1L;
        } catch (Throwable thrown) {
            // Anything thrown by the queue check or put is rethrown unchanged, checked or not,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
