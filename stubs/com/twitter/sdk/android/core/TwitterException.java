// Stand-in for Twitter Kit's (twitter-core) error, which the build cannot have.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
