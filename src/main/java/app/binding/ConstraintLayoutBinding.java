/*
 * Abstract binding exposing one ConstraintLayout. It observes no fields, so it gives
 * ViewDataBinding a local field count of 0 and leaves the binding methods to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout) {
    super(bindingComponent, root, 0);
    this.constraintLayout = constraintLayout;
  }
}
