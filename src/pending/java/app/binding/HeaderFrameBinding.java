package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * One observed field, for the nested header binding.
 */
public abstract class HeaderFrameBinding extends u5.i_2 {
  public final FrameLayout contentFrame;

  public final RelativeContainerBinding headerView;

  public HeaderFrameBinding(u5.c_2 bindingComponent, View root,
      RelativeContainerBinding headerView, FrameLayout contentFrame) {
    super(1, root, bindingComponent);
    this.contentFrame = contentFrame;
    this.headerView = headerView;
  }
}
