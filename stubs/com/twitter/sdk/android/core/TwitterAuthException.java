// Stand-in for Twitter Kit's (twitter-core) authorization error, which the build cannot have.
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String detailMessage) {
        super(detailMessage);
    }
}
