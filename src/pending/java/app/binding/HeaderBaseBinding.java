package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base binding for a header, holding a layout, a divider, a title and a subtitle.
 */
public abstract class HeaderBaseBinding extends i_2 {
    public static final int defaultViewId = 0;

    public final ConstraintLayout constraintLayout;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public HeaderBaseBinding(c_2 bindingComponent, View root, ConstraintLayout base, View dv1, AppCompatTextView hd, AppCompatTextView text) {
        // Zero observed fields are passed; the hd argument becomes the title and text becomes the
        // subtitle.
        super(0, root, bindingComponent);

        this.constraintLayout = base;
        this.divider = dv1;
        this.titleText = hd;
        this.subtitleText = text;
    }
}
