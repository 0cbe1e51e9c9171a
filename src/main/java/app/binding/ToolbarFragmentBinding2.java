/*
 * Abstract binding holding a single Toolbar as a public final field; the 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFragmentBinding2 extends ViewDataBinding {
  public final Toolbar toolbar;

  public ToolbarFragmentBinding2(DataBindingComponent component, View root, Toolbar toolbar) {
    super(component, root, 0);
    this.toolbar = toolbar;
  }
}
