package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Wraps a single toolbar and passes a field count of 0.
 */
public abstract class ToolbarBinding6 extends u5.i_2 {
  public final Toolbar toolbar;
  public ToolbarBinding6(u5.c_2 bindingComponent, View root, Toolbar toolbar) {
    super(0, root, bindingComponent);
    this.toolbar = toolbar;
  }
}
