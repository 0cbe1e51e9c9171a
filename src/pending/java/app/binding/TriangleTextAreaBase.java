package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base holding the triangle and text area views; the constructor passes 0 as the first superclass
 * argument.
 */
public abstract class TriangleTextAreaBase extends u5.i_2 {
    public static final int defaultTag = 0;
    public final LinearLayout triangle;
    public final View textArea;

    public TriangleTextAreaBase(u5.c_2 dataBindingComponent, View view, LinearLayout triangle, View textArea) {
        super(0, view, dataBindingComponent);
        this.triangle = triangle;
        this.textArea = textArea;
    }
}
