// Stand-in for Puree's PureeFilter (com.cookpad.puree, not served by the registry): a step that an
// output runs each log's JSON through before sending it; null drops the log.
package com.cookpad.puree;

import com.google.gson.JsonObject;

public interface PureeFilter {
    JsonObject apply(JsonObject jsonLog);
}
