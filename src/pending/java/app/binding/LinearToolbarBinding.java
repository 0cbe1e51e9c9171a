package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * A zero field count means the container and toolbar are simply held, not observed.
 */
public abstract class LinearToolbarBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final Toolbar toolbar;

  public LinearToolbarBinding(BindingComponent bindingComponent, View root, LinearLayout container, Toolbar toolbar) {
    super(0, root, bindingComponent);
    this.container = container;
    this.toolbar = toolbar;
  }
}
