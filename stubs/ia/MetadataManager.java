// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package ia;

import gd.MetadataStore;

/** Holds the SDK's metadata settings and their store. */
public final class MetadataManager {
    public final Settings settings = new Settings();

    public static final class Settings {
        public final MetadataStore store = new MetadataStore();
    }
}
