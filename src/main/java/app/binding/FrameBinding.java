/*
 * Abstract holder for a single FrameLayout passed in by the subclass, with no observable fields
 * registered on the parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FrameBinding extends ViewDataBinding {

  public final FrameLayout frame;

  public FrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout frame) {
    super(bindingComponent, root, 0);
    this.frame = frame;
  }
}
