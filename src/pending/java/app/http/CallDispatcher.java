/*
 * Declares access to a connection pool, a deque of queued calls and a current call, plus add and
 * remove operations and a cancel flag.
 */
package app.http;

import kotlin.collections.ArrayDeque;

import connection.ConnectionPoolHandle;
import connection.QuestionDetailSwitchMaps;

public interface CallDispatcher {
    ConnectionPoolHandle getConnectionPool();

    ArrayDeque getQueuedCalls();

    boolean addCall(RouteResponse connectionId);

    Call2 getCall();

    boolean removeCall(QuestionDetailSwitchMaps serverCallId);

    boolean isCanceled();
}
