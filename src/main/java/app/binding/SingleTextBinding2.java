/*
 * Abstract binding exposing one TextView. It observes no fields, so ViewDataBinding gets a local
 * field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
  public final TextView textView;

  public SingleTextBinding2(DataBindingComponent bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
  }
}
