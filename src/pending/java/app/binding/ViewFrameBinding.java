package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for an anchor view and a frame; it observes no fields.
 */
public abstract class ViewFrameBinding extends u5.i_2 {
  public final View anchorView;

  public final FrameLayout frameLayout;

  public ViewFrameBinding(u5.c_2 bindingComponent, View root, View anchorView,
      FrameLayout frameLayout) {
    super(0, root, bindingComponent);
    this.anchorView = anchorView;
    this.frameLayout = frameLayout;
  }
}
