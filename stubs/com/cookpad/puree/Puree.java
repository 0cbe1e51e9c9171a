// Stand-in for Puree (com.cookpad.puree, not served by the registry), the log-sending library:
// send() turns a log into its JSON form and hands it to Logcat instead of the log server.
package com.cookpad.puree;

import android.util.Log;

import com.google.gson.Gson;

public final class Puree {
    private static final Gson GSON = new Gson();

    private Puree() {
    }

    public static void send(PureeLog log) {
        Log.d("Puree", GSON.toJson(log));
    }
}
