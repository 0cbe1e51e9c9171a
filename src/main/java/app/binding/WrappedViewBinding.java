/*
 * Wraps a nested TwoTextBinding3 as contentView and reserves one observable local field for it.
 */
package app.binding;

import android.view.View;

public abstract class WrappedViewBinding extends androidx.databinding.ViewDataBinding {
  public final TwoTextBinding3 contentView;

  public WrappedViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TwoTextBinding3 contentView) {
    super(bindingComponent, root, 1);
    this.contentView = contentView;
  }
}
