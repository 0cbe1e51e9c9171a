package app.binding;

import android.view.View;

import u5.c_2;
import u5.i_2;

/**
 * The only included child binding is passed to super with a first argument of 1, unlike the bases
 * that pass 0.
 */
public abstract class IncludedBaseBinding extends i_2 {
    public final TextItemBinding includedLayout;

    public IncludedBaseBinding(final c_2 bindingComponent, final View root, final TextItemBinding includedLayout) {
        super(1, root, bindingComponent);
        this.includedLayout = includedLayout;
    }
}
