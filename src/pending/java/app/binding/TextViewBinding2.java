package app.binding;

import android.view.View;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Holds the single TextView of its layout; the base is built with 0 as its first argument, as in
 * every binding here.
 */
public abstract class TextViewBinding2 extends i_2 {

    public final TextView textView;

    public TextViewBinding2(c_2 bindingComponent, View view, TextView textView) {
        super(0, view, bindingComponent);
        this.textView = textView;
    }
}
