package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base that holds one toolbar and observes no local fields.
 */
public abstract class ToolbarBinding2 extends BaseBinding {

  public final Toolbar toolbar;

  public ToolbarBinding2(BindingComponent bindingComponent, View root, Toolbar toolbar) {
    // Zero local fields.
    super(0, root, bindingComponent);
    this.toolbar = toolbar;
  }
}
