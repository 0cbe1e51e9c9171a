// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package ea;

import hd.MetadataProvider;
import ia.MetadataManager;

/** The SDK instance: the user's identity, metadata and configuration. */
public final class HelpShiftSdk {
    public final MetadataManager metadataManager = new MetadataManager();
    public final Config config = new Config();
    private final UserStore userStore = new UserStore();

    public UserStore userStore() {
        return userStore;
    }

    public static final class UserStore {
        private String name = "";
        private String email = "";

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }

    public static final class Config {
        public MetadataProvider metadataProvider;
    }
}
