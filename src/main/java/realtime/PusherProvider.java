package realtime;

import com.pusher.client.Pusher;

/**
 * Holds the app's single Pusher client. AppController creates it once at start-up;
 * PusherLifecycleObserver connects and disconnects it with the process lifecycle.
 */
public final class PusherProvider {

    public static Pusher pusher;

    private PusherProvider() {
    }
}
