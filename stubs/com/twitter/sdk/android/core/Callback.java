// Stand-in for Twitter Kit's (twitter-core) result callback, which the build cannot have.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
