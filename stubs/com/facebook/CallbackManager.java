// Stand-in for the Facebook SDK's CallbackManager (com.facebook, not among the served libraries):
// hands the activity results of Facebook screens to the callbacks registered for them.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    /** True when the result belonged to a registered callback. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
