package com.bratetra.alrovio.ui.Bases;

import android.widget.Toast;

import androidx.fragment.app.ListFragment;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.api.ApiClientManager;
import com.bratetra.alrovio.data.realm.Session;

/**
 * The older list screens' fragment base (the swipe-refresh list fragments in this package), the
 * list side of BaseFragment: the signed-in user's and the guest API clients, the session and a
 * short message.
 */
public abstract class ObservableListFragment extends ListFragment {

    protected ApiClient getApiClient() {
        // Throws a NullPointerException when no one is signed in, as BaseFragment's does.
        return getActiveSession().getApiClient();
    }

    protected ApiClient getGuestApiClient() {
        return ApiClientManager.INSTANCE.getGuestApiClient();
    }

    protected Session getActiveSession() {
        return Session.getActiveSession();
    }

    /** Shows the message as a short toast; does nothing once the fragment has left its activity. */
    protected void showMessage(String msg) {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
