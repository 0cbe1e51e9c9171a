// Stand-in for part of the Helpshift support SDK (com.helpshift, served only as an obfuscated 4.9.1 aar whose
// internals have other names): the SDK's support screens are not rebuilt; this keeps what the app hands over.
package hd;

import java.io.Serializable;
import java.util.Map;

/** Gives the metadata (screen, tags) sent with each support request. */
public interface MetadataProvider {
    Map<String, Serializable> getMetadata();
}
