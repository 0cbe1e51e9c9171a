/*
 * Reacts to connection state updates for one EventRouter. In two of the states it sends a message
 * built by the router's handler if a pending token is set, and then clears the token. Errors are
 * logged through the router's logger.
 */
package app.event;

import app.network.ConnectionListener;
import app.network.ConnectionStateUpdate;

import transport.MessageHandler;

public final class StateListener implements ConnectionListener {

    public final EventRouter owner;

    public StateListener(EventRouter eventRouter) {
        this.owner = eventRouter;
    }
    
    @Override
    public final void onStateChanged(ConnectionStateUpdate event) {
        switch (event.current.ordinal()) {
            // Ordinals 0 and 3 share this branch. The token is cleared even when nothing was sent,
            // so another update in these states sends nothing until pendingToken is set again.
            case 0:
            case 3:
                EventRouter router = owner;
                MessageHandler handler = router.handler;
                if (router.pendingToken != null) {
                    router.transport.send(handler.createMessage());
                }
                router.pendingToken = null;
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(String message) {
        EventRouter.LOGGER.warning(message);
    }

}
