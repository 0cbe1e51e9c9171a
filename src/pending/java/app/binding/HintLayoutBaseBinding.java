package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Base for a layout with three hint texts and one OK button. Passes 0 as the first super argument.
 */
public abstract class HintLayoutBaseBinding extends i_2 {
    public final TextView hint1Text;
    public final TextView hint2Text;
    public final TextView hint3Text;
    public final Button okButton;

    public HintLayoutBaseBinding(final c_2 bindingComponent, final View root, final TextView hint1Text, final TextView hint2Text, final TextView hint3Text, final Button okButton) {
        super(0, root, bindingComponent);
        this.hint1Text = hint1Text;
        this.hint2Text = hint2Text;
        this.hint3Text = hint3Text;
        this.okButton = okButton;
    }
}
