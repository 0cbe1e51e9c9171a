// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package gd;

import java.util.HashMap;
import java.util.Map;

/** The SDK's key-value store of user metadata. */
public final class MetadataStore {
    public final Map<String, String> kvStore = new HashMap<>();
}
