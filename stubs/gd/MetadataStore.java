// Stand-in for part of the Helpshift support SDK (com.helpshift, served only as an obfuscated 4.9.1 aar whose
// internals have other names): the SDK's support screens are not rebuilt; this keeps what the app hands over.
package gd;

import java.util.HashMap;
import java.util.Map;

/** The SDK's key-value store of user metadata. */
public final class MetadataStore {
    public final Map<String, String> kvStore = new HashMap<>();
}
