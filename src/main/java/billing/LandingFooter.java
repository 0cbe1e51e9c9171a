/*
 * One shared footer entry; it carries no data, so identity distinguishes it.
 */
package billing;

public final class LandingFooter extends LandingEntry {
   public static final LandingFooter INSTANCE = new LandingFooter();
}
