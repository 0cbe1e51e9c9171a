// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package hd;

/** Options of a support screen; built with its Builder. */
public final class ApiConfig {
    public final boolean enableContactUs;

    ApiConfig(boolean enableContactUs) {
        this.enableContactUs = enableContactUs;
    }

    public static final class Builder {
        private boolean enableContactUs = true;

        public Builder setEnableContactUs(boolean enableContactUs) {
            this.enableContactUs = enableContactUs;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(enableContactUs);
        }
    }
}
