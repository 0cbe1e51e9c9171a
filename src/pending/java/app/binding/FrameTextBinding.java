package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a container and two text views, and passes a field count of 0.
 */
public abstract class FrameTextBinding extends u5.i_2 {
  public final TextView detailView;
  public final FrameLayout containerLayout;
  public final TextView titleView;
  /**
   * The root comes first and the binding component last, unlike the sibling bindings.
   */
  public FrameTextBinding(View root, FrameLayout containerLayout, TextView detailView,
      TextView titleView, u5.c_2 bindingComponent) {
    super(0, root, bindingComponent);
    this.detailView = detailView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
  }
}
