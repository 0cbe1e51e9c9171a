/*
 * Keeps final references to an anchor view and a FrameLayout. Both are stored as given, and no
 * fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class ViewFrameBinding extends androidx.databinding.ViewDataBinding {
  public final View anchorView;

  public final FrameLayout frameLayout;

  public ViewFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View anchorView,
      FrameLayout frameLayout) {
    super(bindingComponent, root, 0);
    this.anchorView = anchorView;
    this.frameLayout = frameLayout;
  }
}
