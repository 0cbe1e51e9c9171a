/*
 * Abstract holder for a ConstraintLayout container, a TextView and one further plain view, all
 * supplied by the subclass constructor; zero observable fields are registered with the parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ConstraintTextBinding extends ViewDataBinding {

  public final View view;
  public final TextView textView;
  public final ConstraintLayout container;

  public ConstraintTextBinding(DataBindingComponent bindingComponent, View root, View view,
      ConstraintLayout container, TextView textView) {
    super(bindingComponent, root, 0);
    this.view = view;
    this.container = container;
    this.textView = textView;
  }
}
