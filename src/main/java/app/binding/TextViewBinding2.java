/*
 * Abstract base holding one TextView as a public final field; the 0 passed up means no fields are
 * observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding2 extends ViewDataBinding {

    public final TextView textView;

    public TextViewBinding2(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
}
