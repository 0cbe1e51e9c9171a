package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base that holds a constraint container, a text view and a plain view, with no observed fields.
 */
public abstract class ConstraintTextBinding extends BaseBinding {

  public final View view;
  public final TextView textView;
  public final ConstraintLayout container;

  public ConstraintTextBinding(BindingComponent bindingComponent, View root, View view,
      ConstraintLayout container, TextView textView) {
    // Zero observed local fields.
    super(0, root, bindingComponent);
    this.view = view;
    this.container = container;
    this.textView = textView;
  }
}
