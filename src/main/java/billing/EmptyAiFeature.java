/*
 * Feature whose three resource ids are all 0, which Android treats as no resource; only the key is
 * set.
 */
package billing;

public final class EmptyAiFeature extends FeatureItem {
   public static final EmptyAiFeature EMPTY = new EmptyAiFeature(0, 0, 0, "ai_answer");

   public EmptyAiFeature(int iconRes, int titleRes, int summaryRes, String key) {
      super(iconRes, titleRes, summaryRes, key);
   }
}
