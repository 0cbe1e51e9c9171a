// Stand-in for Puree (com.cookpad.puree, not served by the registry), the log-sending library:
// send() turns a log into its JSON form and hands it to each output that the configuration given
// to initialize() registers for its class, or to Logcat before initialize() or when it has none.
package com.cookpad.puree;

import android.util.Log;

import com.cookpad.puree.outputs.PureeOutput;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public final class Puree {
    private static final Gson GSON = new Gson();
    private static PureeConfiguration configuration;

    private Puree() {
    }

    public static synchronized void initialize(PureeConfiguration conf) {
        configuration = conf;
    }

    public static void send(PureeLog log) {
        PureeConfiguration conf = configuration;
        Gson gson = conf != null ? conf.getGson() : GSON;
        List<PureeOutput> outputs = conf != null ? conf.getOutputs(log.getClass()) : null;
        if (outputs == null || outputs.isEmpty()) {
            Log.d("Puree", gson.toJson(log));
            return;
        }
        JsonObject json = gson.toJsonTree(log).getAsJsonObject();
        for (PureeOutput output : outputs) {
            output.receive(json.deepCopy());
        }
    }
}
