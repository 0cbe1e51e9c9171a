// Stand-in for the Facebook SDK's FacebookCallback (com.facebook, not among the served libraries):
// how a Facebook login tells its outcome.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
