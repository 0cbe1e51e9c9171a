/*
 * Adds a second icon, title and summary set to FeatureItem; the constructor takes these three
 * first, then the list resources and key.
 */
package billing;

public abstract class HeroFeatureItem extends FeatureItem {
   public final int heroIconRes;
   public final int heroTitleRes;
   public final int heroSummaryRes;

   public HeroFeatureItem(int heroIconRes, int heroTitleRes, int heroSummaryRes, int iconRes, int titleRes, int summaryRes, String key) {
      super(iconRes, titleRes, summaryRes, key);
      this.heroIconRes = heroIconRes;
      this.heroTitleRes = heroTitleRes;
      this.heroSummaryRes = heroSummaryRes;
   }
}
