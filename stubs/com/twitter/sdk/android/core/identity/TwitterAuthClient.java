// Stand-in for Twitter Kit's (twitter-core) sign-in client, which the build cannot have. No Twitter service stands
// behind it: authorize reports a TwitterAuthException at once (as the kit does when no sign-in can be made), and
// onActivityResult has no request of its own to finish.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterAuthException("Twitter sign-in is not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
