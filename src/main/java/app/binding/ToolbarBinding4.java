/*
 * Abstract base that holds one Toolbar as a final field and tells ViewDataBinding it watches no
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {
  public final Toolbar toolbar;

  public ToolbarBinding4(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.toolbar = toolbar;
  }
}
