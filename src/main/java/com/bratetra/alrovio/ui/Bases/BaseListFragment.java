/*
 * Wraps a list fragment so that each lifecycle callback, after the framework's own work has run,
 * pushes the matching FragmentEvent into a BehaviorSubject. Callers observe that stream through
 * lifecycle(), or use the two transformers to end their Rx streams at a chosen event or at the
 * event that mirrors the current one. The subject replays the most recent event to late
 * subscribers. Three helpers forward the API client, the active session and message display to the
 * host activity.
 */
package com.bratetra.alrovio.ui.Bases;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.ListFragment;
import android.view.View;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.realm.Session;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Lifecycle-aware {@link ListFragment} that can be used with RxLifecycle.
 */
public class BaseListFragment extends ListFragment {

    /**
     * Holds the latest event and is never completed here, so after DETACH it simply keeps that
     * value unless the fragment is attached again.
     */
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();

    //APIClientを取得する
    protected ApiClient getApiClient() {
        // Delegates to the host activity, as getActiveSession and showMessage below also do; it
        // throws NullPointerException while the fragment is detached (getActivity() is null) and
        // ClassCastException when the host is not a BaseActivity.
        return ((BaseActivity) getActivity()).getApiClient();
    }

    protected Session getActiveSession() {
        return ((BaseActivity) getActivity()).getActiveSession();
    }

    protected void showMessage(String message) {
        ((BaseActivity) getActivity()).showMessage(message);
    }

    @NonNull
    public Observable<FragmentEvent> lifecycle() {
        // Exposes the subject read-only, so outside code can observe events but cannot emit them.
        return lifecycle.asObservable();
    }

    @NonNull
    @CheckResult
    public <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @NonNull
    @CheckResult
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle chooses the end event from the latest one seen; for example, a stream
        // subscribed after RESUME is cut off at PAUSE, and one subscribed after CREATE_VIEW at
        // DESTROY_VIEW.
        return RxLifecycle.bindFragment(lifecycle);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycle.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE_VIEW);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(FragmentEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        lifecycle.onNext(FragmentEvent.PAUSE);
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onNext(FragmentEvent.STOP);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.onNext(FragmentEvent.DESTROY);
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        lifecycle.onNext(FragmentEvent.DETACH);
    }

}
