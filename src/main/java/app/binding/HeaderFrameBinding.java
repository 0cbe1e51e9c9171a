/*
 * Pairs a content FrameLayout with a nested header binding and keeps both as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class HeaderFrameBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout contentFrame;

  public final RelativeContainerBinding headerView;

  public HeaderFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      RelativeContainerBinding headerView, FrameLayout contentFrame) {
    // Reserves one local field, matching the single nested binding.
    super(bindingComponent, root, 1);
    this.contentFrame = contentFrame;
    this.headerView = headerView;
  }
}
