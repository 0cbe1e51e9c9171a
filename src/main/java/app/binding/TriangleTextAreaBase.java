/*
 * Keeps a LinearLayout named triangle and a text-area View for subclasses, in that constructor
 * order, and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class TriangleTextAreaBase extends androidx.databinding.ViewDataBinding {
    public static final int defaultTag = 0;
    public final LinearLayout triangle;
    public final View textArea;

    public TriangleTextAreaBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout triangle, View textArea) {
        super(dataBindingComponent, view, 0);
        this.triangle = triangle;
        this.textArea = textArea;
    }
}
