package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Holds only the toolbar; the zero field count means no change tracking.
 */
public abstract class ToolbarBinding4 extends ViewDataBinding {
  public final Toolbar toolbar;

  public ToolbarBinding4(BindingComponent bindingComponent, View root, Toolbar toolbar) {
    super(0, root, bindingComponent);
    this.toolbar = toolbar;
  }
}
