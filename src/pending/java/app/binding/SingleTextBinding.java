package app.binding;

import android.view.View;
import android.widget.TextView;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base that holds a single text view and observes no local fields.
 */
public abstract class SingleTextBinding extends BaseBinding {

  public final TextView textView;

  public SingleTextBinding(BindingComponent bindingComponent, View root, TextView textView) {
    // Zero local fields means onFieldChange is never driven by observables.
    super(0, root, bindingComponent);
    this.textView = textView;
  }
}
