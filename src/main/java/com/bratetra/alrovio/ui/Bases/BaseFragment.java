package com.bratetra.alrovio.ui.Bases;

import android.widget.Toast;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.api.ApiClientManager;
import com.bratetra.alrovio.data.preference.UserPref;
import com.bratetra.alrovio.data.preference.UserPrefEntity;
import com.bratetra.alrovio.data.realm.Session;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * The older screens' fragment base, the fragment side of BaseActivity: the signed-in user's and
 * the guest API clients, the stored user, a short message.
 */
public abstract class BaseFragment extends RxFragment {

    protected ApiClient getApiClient() {
        // Throws a NullPointerException when no one is signed in, as BaseActivity's does.
        return getActiveSession().getApiClient();
    }

    protected ApiClient getGuestApiClient() {
        return ApiClientManager.INSTANCE.getGuestApiClient();
    }

    protected Session getActiveSession() {
        return Session.getActiveSession();
    }

    /** The stored user (a default entity when none is stored). */
    protected UserPrefEntity getUser() {
        return UserPref.INSTANCE.user();
    }

    /** Shows the message as a short toast; does nothing once the fragment has left its activity. */
    public void showMessage(String msg) {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
