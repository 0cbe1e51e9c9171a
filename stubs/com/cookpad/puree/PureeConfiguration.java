// Stand-in for Puree's PureeConfiguration (com.cookpad.puree, not served by the registry): its
// Builder keeps, for each log class, the outputs that the log is sent to, and the Gson that turns
// logs into JSON; build() fixes them for Puree.initialize.
package com.cookpad.puree;

import android.content.Context;

import com.cookpad.puree.outputs.PureeOutput;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public final class PureeConfiguration {
    private final Gson gson;
    private final HashMap<Class<?>, List<PureeOutput>> outputs;

    private PureeConfiguration(Gson gson, HashMap<Class<?>, List<PureeOutput>> outputs) {
        this.gson = gson;
        this.outputs = outputs;
    }

    public Gson getGson() {
        return gson;
    }

    /** The outputs registered for logClass; empty when it has none. */
    public List<PureeOutput> getOutputs(Class<?> logClass) {
        List<PureeOutput> list = outputs.get(logClass);
        return list != null ? list : java.util.Collections.<PureeOutput>emptyList();
    }

    public static final class Builder {
        /** The outputs registered for each log class, in registration order. */
        public final HashMap<Class<?>, List<PureeOutput>> outputs = new HashMap<>();
        private Gson gson = new Gson();

        public Builder() {
        }

        public Builder(Context context) {
        }

        public Builder gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public PureeConfiguration build() {
            return new PureeConfiguration(gson, new HashMap<>(outputs));
        }
    }
}
