/*
 * Abstract binding exposing one FrameLayout. It observes no fields, so ViewDataBinding gets a
 * local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public FrameBinding2(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
    super(bindingComponent, root, 0);
    this.frameLayout = frameLayout;
  }
}
