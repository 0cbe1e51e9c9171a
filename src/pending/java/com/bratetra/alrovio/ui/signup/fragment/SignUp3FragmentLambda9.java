/*
 * Wraps a Google Play services result callback for SignUp3Fragment: create binds the fragment and
 * the SignInResponse, and onResult later forwards that response together with the delivered result
 * to onSaveCredentialResult.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.bratetra.alrovio.data.entity.response.SignInResponse;

final class SignUp3FragmentLambda9 implements ResultCallback {
    private final SignUp3Fragment fragment;

    private final SignInResponse response;

    private SignUp3FragmentLambda9(final SignUp3Fragment fragment, final SignInResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    public static ResultCallback create(
            final SignUp3Fragment fragment,
            final SignInResponse response) {
        return new SignUp3FragmentLambda9(fragment, response);
    }

    @Override
    public final void onResult(final Result result) {
        // The cast assumes the delivered Result is a Status; any other Result type would throw
        // ClassCastException here.
        fragment.onSaveCredentialResult(response, (Status) result);
    }
}
