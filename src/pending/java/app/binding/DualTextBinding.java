package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a title and subtitle text pair; it observes no fields.
 */
public abstract class DualTextBinding extends u5.i_2 {
  public final TextView titleView;

  public final TextView subtitleView;

  public DualTextBinding(u5.c_2 bindingComponent, View root, TextView titleView,
      TextView subtitleView) {
    super(0, root, bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
