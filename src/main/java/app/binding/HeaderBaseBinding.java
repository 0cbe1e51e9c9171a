/*
 * Stores a ConstraintLayout, a divider and two AppCompatTextViews for a header with a title and a
 * subtitle, and passes 0 local fields because nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final ConstraintLayout constraintLayout;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Arguments fill fields by position: base, dv1, hd and text go to constraintLayout, divider,
     * titleText and subtitleText.
     */
    public HeaderBaseBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout base, View dv1, AppCompatTextView hd, AppCompatTextView text) {
        super(bindingComponent, root, 0);

        this.constraintLayout = base;
        this.divider = dv1;
        this.titleText = hd;
        this.subtitleText = text;
    }
}
