/*
 * Holds three plan lists as public, non-final statics that start as empty Kotlin lists and stay
 * empty until some code assigns them.
 */
package billing;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubsPlans {
   public static final SubsPlans INSTANCE = new SubsPlans();
   public static List featuredPlans;
   public static List plans;
   public static List otherPlans;

   static {
      plans = CollectionsKt.emptyList();
      featuredPlans = CollectionsKt.emptyList();
      otherPlans = CollectionsKt.emptyList();
   }
}
