// Stand-in for RxLifecycle 1's com.trello.rxlifecycle.components.support.RxFragment
// (rxlifecycle-components 1.0 extends the old support library's Fragment, which this AndroidX
// build does not have): a Fragment whose bindToLifecycle() ends an Observable at the lifecycle
// event that closes the one it was bound in.
package com.trello.rxlifecycle.components.support;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class RxFragment extends Fragment {

    private enum Event { ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH }

    private final BehaviorSubject<Event> lifecycleSubject = BehaviorSubject.create();

    /** Completes the source at the event that closes the current one (onPause for onResume ...). */
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        return source -> {
            Event current = lifecycleSubject.getValue();
            final Event end = endOf(current);
            if (end == null) {
                return Observable.empty();
            }
            return source.takeUntil(lifecycleSubject.filter(event -> event == end));
        };
    }

    private static Event endOf(Event event) {
        if (event == null) {
            return Event.DETACH;
        }
        switch (event) {
            case ATTACH: return Event.DETACH;
            case CREATE: return Event.DESTROY;
            case CREATE_VIEW: return Event.DESTROY_VIEW;
            case START: return Event.STOP;
            case RESUME: return Event.PAUSE;
            case PAUSE: return Event.STOP;
            case STOP: return Event.DESTROY_VIEW;
            case DESTROY_VIEW: return Event.DESTROY;
            case DESTROY: return Event.DETACH;
            default: return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(Event.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(Event.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(Event.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(Event.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(Event.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(Event.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(Event.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(Event.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(Event.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(Event.DETACH);
        super.onDetach();
    }
}
