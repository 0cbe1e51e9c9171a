/*
 * One shared banner entry; it carries no data, so identity distinguishes it.
 */
package billing;

public final class LandingBanner extends LandingEntry {
   public static final LandingBanner INSTANCE = new LandingBanner();
}
