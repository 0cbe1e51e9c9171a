/*
 * Adapts a LoggedOutHomeFragment into a one-argument callback that casts each value it gets to
 * SignInResponse and passes it to the fragment's setSessionToRealm.
 */
package com.bratetra.alrovio.ui;

import com.bratetra.alrovio.data.entity.response.SignInResponse;

import rx.c.b_2;

final class LoggedOutHomeFragmentLambda7 implements b_2 {
    private final LoggedOutHomeFragment fragment;

    private LoggedOutHomeFragmentLambda7(LoggedOutHomeFragment target) {
        this.fragment = target;
    }

    @Override
    public void call(Object response) {
        // A value of another type makes this cast throw ClassCastException before the fragment is
        // reached.
        this.fragment.setSessionToRealm((SignInResponse) response);
    }

    public static b_2 lambdaFactory$(LoggedOutHomeFragment target) {
        return new LoggedOutHomeFragmentLambda7(target);
    }
}
