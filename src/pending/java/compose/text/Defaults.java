/*
 * Shared defaults: a spacing of 4, and insets that put CoinFlowStep.inset on both horizontal
 * sides.
 */
package compose.text;

import layout.Insets;
import layout.PaddingHelpers;

public abstract class Defaults {

    public static final float DefaultSpacing;
    public static final Insets DefaultInsets;

    static {
        DefaultSpacing = 4;
        float inset = CoinFlowStep.inset;
        DefaultInsets = PaddingHelpers.insets(inset, 0.0F, inset, 10);
    }
}
