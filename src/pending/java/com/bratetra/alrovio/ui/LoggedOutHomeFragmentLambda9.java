/*
 * Wraps a LoggedOutHomeFragment as a callback that stores each SignInResponse it receives through
 * the fragment's setSessionToRealm.
 */
package com.bratetra.alrovio.ui;

import com.bratetra.alrovio.data.entity.response.SignInResponse;

import rx.c.b_2;

final class LoggedOutHomeFragmentLambda9 implements b_2 {
    private final LoggedOutHomeFragment fragment;

    private LoggedOutHomeFragmentLambda9(LoggedOutHomeFragment target) {
        this.fragment = target;
    }

    @Override
    public void call(Object response) {
        this.fragment.setSessionToRealm((SignInResponse) response);
    }

    /**
     * The private constructor leaves this factory as the only way to build one; it holds the
     * fragment strongly.
     */
    public static b_2 lambdaFactory$(LoggedOutHomeFragment target) {
        return new LoggedOutHomeFragmentLambda9(target);
    }
}
