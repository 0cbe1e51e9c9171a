// Stand-in for Puree's PureeOutput (com.cookpad.puree, not served by the registry): the base of the
// places that logs are sent to; a configuration maps each log class to its outputs, and each output
// runs a log through its filters, in order, before emitting it.
package com.cookpad.puree.outputs;

import android.util.Log;

import com.cookpad.puree.PureeFilter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PureeOutput {
    private final List<PureeFilter> filters = new ArrayList<>();

    public PureeOutput withFilters(PureeFilter... filters) {
        this.filters.addAll(Arrays.asList(filters));
        return this;
    }

    /** Runs jsonLog through the filters and emits what is left; a filter's null drops the log. */
    public void receive(JsonObject jsonLog) {
        JsonObject log = jsonLog;
        for (PureeFilter filter : filters) {
            log = filter.apply(log);
            if (log == null) {
                return;
            }
        }
        emit(log);
    }

    /** Hands the log to Logcat in place of the log server. */
    public void emit(JsonObject jsonLog) {
        Log.d("Puree", getClass().getSimpleName() + " " + jsonLog);
    }
}
