// Stand-in for Twitter Kit's (twitter-core) call result, which the build cannot have.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
