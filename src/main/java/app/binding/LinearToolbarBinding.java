/*
 * Abstract base that exposes a layout's LinearLayout container and Toolbar as final fields. It
 * passes zero to ViewDataBinding as its count of watched local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearToolbarBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final Toolbar toolbar;

  public LinearToolbarBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.toolbar = toolbar;
  }
}
