// Stand-in for Puree's PureeConfiguration (com.cookpad.puree, not served by the registry): its
// Builder keeps, for each log class, the outputs that the log is sent to.
package com.cookpad.puree;

import com.cookpad.puree.outputs.PureeOutput;

import java.util.HashMap;
import java.util.List;

public final class PureeConfiguration {
    private PureeConfiguration() {
    }

    public static final class Builder {
        /** The outputs registered for each log class, in registration order. */
        public final HashMap<Class<?>, List<PureeOutput>> outputs = new HashMap<>();
    }
}
