/*
 * Empty serializable base for the banner, divider, footer and header singletons.
 */
package billing;

import java.io.Serializable;

public abstract class LandingEntry implements Serializable {
}
