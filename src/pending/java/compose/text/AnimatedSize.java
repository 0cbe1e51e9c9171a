/*
 * Padding spec whose four sides are read from a mutable state that holds a PaddingSpec. Replacing
 * the state's value changes the padding that later reads return. Only the top and bottom getters
 * take a layout direction.
 */
package compose.text;

import layout.Insets;
import layout.PaddingSpec;
import runtime.MutableValue;
import runtime.StateValue;
import unit.LayoutDirection;

// every read is delegated to the padding currently held in the state
public final class AnimatedSize implements PaddingSpec {
    /**
     * Starts as all-zero insets. Any value stored later must implement PaddingSpec, or the casts
     * in the getters fail.
     */
    public final MutableValue sizeState = androidx.compose.runtime.d_2.g(new Insets(0, 0, 0, 0));

    @Override
    public final float paddingStart() {
        PaddingSpec sizesState = (PaddingSpec) ((StateValue) this.sizeState).getValue();
        return sizesState.paddingStart();
    }

    @Override
    public final float paddingTop(LayoutDirection density) {
        PaddingSpec sizesState = (PaddingSpec) ((StateValue) this.sizeState).getValue();
        return sizesState.paddingTop(density);
    }

    @Override
    public final float paddingEnd() {
        PaddingSpec sizesState = (PaddingSpec) ((StateValue) this.sizeState).getValue();
        return sizesState.paddingEnd();
    }

    @Override
    public final float paddingBottom(LayoutDirection density) {
        PaddingSpec sizesState = (PaddingSpec) ((StateValue) this.sizeState).getValue();
        return sizesState.paddingBottom(density);
    }
}
