/*
 * Keeps a final reference to the single FrameLayout of its layout, and subclasses add any binding
 * behavior.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameOnlyBinding2 extends androidx.databinding.ViewDataBinding {
  public final FrameLayout frameLayout;

  public FrameOnlyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      FrameLayout frameLayout) {
    super(bindingComponent, root, 0);
    this.frameLayout = frameLayout;
  }
}
