// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package hd;

import java.io.Serializable;
import java.util.Map;

/** Gives the metadata (screen, tags) sent with each support request. */
public interface MetadataProvider {
    Map<String, Serializable> getMetadata();
}
