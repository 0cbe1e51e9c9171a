package app.binding;

import android.view.View;

/**
 * One observed field, for the nested content binding.
 */
public abstract class WrappedViewBinding extends u5.i_2 {
  public final TwoTextBinding3 contentView;

  public WrappedViewBinding(u5.c_2 bindingComponent, View root,
      TwoTextBinding3 contentView) {
    super(1, root, bindingComponent);
    this.contentView = contentView;
  }
}
