package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding exposing a single TextView; zero local fields are observed.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding {
  public final TextView textView;

  public SingleTextBinding2(DataBindingComponent bindingComponent, View root, TextView textView) {
    super(0, root, bindingComponent);
    this.textView = textView;
  }
}
