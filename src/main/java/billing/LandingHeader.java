/*
 * One shared header entry; it carries no data, so identity distinguishes it.
 */
package billing;

public final class LandingHeader extends LandingEntry {
   public static final LandingHeader INSTANCE = new LandingHeader();
}
