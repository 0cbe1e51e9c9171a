/*
 * One shared divider entry; it carries no data, so identity distinguishes it.
 */
package billing;

public final class LandingDivider extends LandingEntry {
   public static final LandingDivider INSTANCE = new LandingDivider();
}
