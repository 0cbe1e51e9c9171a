package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding exposing a single ConstraintLayout with no observed local fields.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout) {
    // Zero local fields: nothing in this layout is observed for changes.
    super(0, root, bindingComponent);
    this.constraintLayout = constraintLayout;
  }
}
