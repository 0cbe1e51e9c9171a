package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base that holds one frame layout and observes no fields.
 */
public abstract class FrameBinding extends BaseBinding {

  public final FrameLayout frame;

  public FrameBinding(BindingComponent bindingComponent, View root, FrameLayout frame) {
    super(0, root, bindingComponent);
    this.frame = frame;
  }
}
