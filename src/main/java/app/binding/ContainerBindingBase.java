/*
 * Exposes a layout's container ViewGroup as a final field set once at construction, and passes 0
 * observable local fields to the base.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContainerBindingBase extends androidx.databinding.ViewDataBinding {
  public final ViewGroup containerLayout;

  public ContainerBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      ViewGroup containerLayout) {
    super(bindingComponent, root_, 0);
    this.containerLayout = containerLayout;
  }
}
