/*
 * Exposes a layout's FrameLayout container as a final field set once at construction. It tracks no
 * observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBindingBase extends androidx.databinding.ViewDataBinding {
  public final FrameLayout containerLayout;

  public FrameBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      FrameLayout containerLayout) {
    super(bindingComponent, root_, 0);
    this.containerLayout = containerLayout;
  }
}
