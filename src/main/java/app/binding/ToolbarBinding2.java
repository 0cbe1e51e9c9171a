/*
 * Abstract holder for one Toolbar supplied by the subclass, registering zero observable fields
 * with the parent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ToolbarBinding2 extends ViewDataBinding {

  public final Toolbar toolbar;

  public ToolbarBinding2(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.toolbar = toolbar;
  }
}
