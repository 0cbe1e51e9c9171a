/*
 * Serializable base holding a feature's icon, title and summary resource ids and a string key, all
 * final and set once in the constructor.
 */
package billing;

import java.io.Serializable;

public abstract class FeatureItem implements Serializable {
   public final int iconRes;
   public final int titleRes;
   public final int summaryRes;
   public final String key;

   public FeatureItem(int iconRes, int titleRes, int summaryRes, String key) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
      this.summaryRes = summaryRes;
      this.key = key;
   }
}
